/*
 * Sends analytics events through Platform.platform, turning each argument into a string: stage 7
 * becomes "7" and a revive flag becomes "true" or "false".
 */
package com.fentera.data;

import com.fentera.util.platform.Platform;

/**
 * 统计事件
 */
public class CollectData {
	public static void guankashibaiCollectData(int stageId) {
		Platform.platform.collectUserData("关卡失败", new String[] { "" + stageId });
	}

	public static void guankashibaihouCollectData(boolean isRevive) {
		Platform.platform.collectUserData("关卡复活", new String[] { "" + isRevive });
	}
}
