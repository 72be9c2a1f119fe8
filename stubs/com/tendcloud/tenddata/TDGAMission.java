// 替身：TalkingData 游戏统计的关卡
package com.tendcloud.tenddata;

public class TDGAMission {
	public static void onBegin(String mission) {
		TalkingDataGA.log("onBegin " + mission);
	}

	public static void onCompleted(String mission) {
		TalkingDataGA.log("onCompleted " + mission);
	}

	public static void onFailed(String mission, String cause) {
		TalkingDataGA.log("onFailed " + mission + " " + cause);
	}
}
