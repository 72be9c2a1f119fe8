/*
 * Robolectric shadow for libGDX's AndroidGraphics, applied where Robolectric is configured to use
 * it: the GL 2.0 check always passes and every extension query answers false.
 */
package com.fentera.veggiesol.uc;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.badlogic.gdx.backends.android.AndroidGraphics;

/** EGL是本地库：测试里视为支持GL20，扩展只在真正建surface时才读 */
@Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}

	@Implementation
	public boolean supportsExtension(String extension) {
		return false;
	}
}
