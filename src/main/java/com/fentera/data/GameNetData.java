/*
 * Holds shared network-side game state: static fields for the server, stage and fight items, plus
 * one instance whose stageId is what GameFight reports.
 */
package com.fentera.data;

import java.util.ArrayList;

public class GameNetData {
	static GameNetData instance = new GameNetData();
	static PlayerData myself = new PlayerData();
	public static int curServerId = 1;
	public static int Mymineral_Battle;// 被矿战攻击
	public static int curStage;
	public static ArrayList<Object> fightItemList = new ArrayList<Object>();
	/**
	 * An instance field read through getInstance().getStageId(); it is separate from the static
	 * curStage.
	 */
	public int stageId;

	public static GameNetData getInstance() {
		return instance;
	}

	public int getStageId() {
		return stageId;
	}

	public static int getCurStage() {
		return curStage;
	}

	public static void initfightItemList() {
		fightItemList.clear();
	}

	public static PlayerData getMySelf() {
		return myself;
	}
}
