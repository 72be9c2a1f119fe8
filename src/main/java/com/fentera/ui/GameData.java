/*
 * Screen shape check: 1024x768 gives 1.33 and counts as a pad, while 1920x1080 gives 1.78 and does
 * not.
 */
package com.fentera.ui;

import com.badlogic.gdx.Gdx;

public class GameData {
	// 宽高比小于1.5视为平板
	public static boolean ispad() {
		return (float) Gdx.graphics.getWidth() / Gdx.graphics.getHeight() < 1.5f;
	}
}
