/*
 * Main menu module whose static state is shared with other screens. Jump flags record where to go
 * on return. Parallel arrays, indexed alike, give each lockable feature its name, caution key,
 * unlock level and lock panel.
 */
package com.fentera.ui;

import com.fentera.GameEngine.Module;
import com.fentera.data.GameNetData;
import com.fentera.util.ui.Component;

/**
 * 主界面：返回时的跳转标记，各功能按战队等级解锁
 */
public class UI_MainMenu extends Module {
	public static boolean isGoToKang;// 去矿场
	public static boolean isGoToFuBen;// 去副本
	public static boolean fromPvPUI;
	public static String[] MainName = { "card", "chouka" };
	public static String[] MainLockCaution = { "lock_card", "lock_chouka" };
	public static int[] MainOpenLevel = { 5, 10 };
	// 未解锁时锁面板可见
	public static Component[] levelLockPanel = { new Component(), new Component() };

	public static int getMainIndex(String name) {
		for (int i = 0; i < MainName.length; i++)
			if (MainName[i].equals(name))
				return i;
		// Returns -1 when the name is not listed.
		return -1;
	}

	@Override
	public boolean initialize() {
		// A feature stays locked while the level is below its unlock level: level 5 unlocks card
		// (5) but not chouka (10), and level 10 unlocks both.
		for (int i = 0; i < MainName.length; i++)
			levelLockPanel[i].setVisible(GameNetData.getMySelf().getLevel() < MainOpenLevel[i]);
		return false;
	}
}
