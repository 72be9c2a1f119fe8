/*
 * Looks up localized strings, loading the lang/strings bundle on first use and keeping it for
 * later calls.
 */
package com.fentera.util.lang;

import com.badlogic.gdx.utils.I18NBundle;
import com.fentera.util.libgdx.ResourceManager;

public class LangUtil {
	static I18NBundle bundle;

	public static String getLangString(String key) {
		if (bundle == null)
			bundle = I18NBundle.createBundle(ResourceManager.getFile("lang/strings"));
		return bundle.get(key);
	}
}
