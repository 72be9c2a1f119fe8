/*
 * Holds the current fight's type and end state, and reports the fight's result to the server.
 */
package com.fentera.fight;

import com.fentera.data.GameNetData;
import com.net.Request;

public class GameFight {
	static GameFight instance = new GameFight();
	public int game_type;
	public int reviveCount;
	public boolean isGameEnd;

	public static GameFight getInstance() {
		return instance;
	}

	public int getGame_type() {
		return game_type;
	}

	// 每场战斗只报一次结果
	public void reqestGameEnd(boolean isWin) {
		if (isGameEnd)
			return;
		isGameEnd = true;
		// Protocol 16 is sent with no delegate, so the reply is ignored. isGameEnd must be reset
		// to false before the next fight can report.
		Request req = new Request(16, null);
		req.put("stageId", GameNetData.getInstance().getStageId());
		req.put("gameType", game_type);
		req.put("win", isWin);
		req.send();
	}
}
