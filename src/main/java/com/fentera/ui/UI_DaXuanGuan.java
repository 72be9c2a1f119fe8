/*
 * Stage-select module, plus a static request for stage data. The request's pending flags stay set
 * until the boolean constructor runs after the data arrives.
 */
package com.fentera.ui;

import com.fentera.GameEngine.Module;
import com.net.NetDelegate;
import com.net.Request;

/**
 * 大选关界面
 */
public class UI_DaXuanGuan extends Module {
	// 正在请求关卡数据
	public static boolean reqestHardStage;
	public static boolean reqestNormalStage;
	int stageId;
	boolean isHard;

	public UI_DaXuanGuan() {
	}

	public UI_DaXuanGuan(int stageId, int mode) {
		this.stageId = stageId;
	}

	// 关卡数据已返回
	public UI_DaXuanGuan(boolean isHard) {
		this.isHard = isHard;
		reqestHardStage = false;
		reqestNormalStage = false;
	}

	public static void reqestStageData(boolean isHard, NetDelegate d) {
		if (isHard)
			reqestHardStage = true;
		else
			reqestNormalStage = true;
		// The flags are set before sending, so callers see the request as pending right away;
		// protocol 15 carries only the hard flag.
		Request req = new Request(15, d);
		req.put("hard", isHard);
		req.send();
	}
}
