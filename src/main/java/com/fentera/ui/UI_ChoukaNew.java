/*
 * Recruit screen module; its constructor takes a recruit type such as CHOUKA_DIA.
 */
package com.fentera.ui;

import com.fentera.GameEngine.Module;

/**
 * 抽卡（招募）界面
 */
public class UI_ChoukaNew extends Module {
	public static final int CHOUKA_DIA = 1;// 钻石抽卡

	public UI_ChoukaNew(int type) {
	}
}
