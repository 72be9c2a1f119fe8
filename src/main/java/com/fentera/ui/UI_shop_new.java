/*
 * Shop module; its constructor takes the tab to show.
 */
package com.fentera.ui;

import com.fentera.GameEngine.Module;

/**
 * 商店界面
 */
public class UI_shop_new extends Module {
	public UI_shop_new(int tab) {
	}
}
