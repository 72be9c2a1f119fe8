/*
 * Boots the game through GameTest, runs three frames and checks that AndroidPlatForm was
 * installed, UCGameSDK was initialised and the first screen is UI_MainMenu.
 */
package com.fentera.veggiesol.uc;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import cn.uc.gamesdk.UCGameSDK;

import com.fentera.GameEngine.GameManager;
import com.fentera.ui.UI_MainMenu;
import com.fentera.util.platform.Platform;

public class StartTest extends GameTest {
	@Test
	public void startsTheGame() {
		frames(3);
		assertTrue(Platform.platform instanceof AndroidPlatForm);
		assertTrue(UCGameSDK.defaultSDK().inited);
		assertTrue(GameManager.module instanceof UI_MainMenu);
		System.out.println("started: " + Platform.platform + ", module " + GameManager.module);
	}
}
