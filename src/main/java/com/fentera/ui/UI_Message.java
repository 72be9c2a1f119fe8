/*
 * Popup module that hands its text to the platform toast when opened, then clears the popUp slot
 * on its first run, after one paint.
 */
package com.fentera.ui;

import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.util.platform.Platform;

/**
 * 提示：文字交给平台toast，首帧关闭
 */
public class UI_Message extends Module {
	String msg;

	public UI_Message(int type, String msg) {
		this.msg = msg;
	}

	@Override
	public boolean initialize() {
		Platform.platform.showToast(msg);
		return false;
	}

	@Override
	public void run() {
		GameManager.popUpModule(null);
	}
}
