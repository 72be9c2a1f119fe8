// 替身：TalkingData 游戏统计的虚拟币
package com.tendcloud.tenddata;

public class TDGAVirtualCurrency {
	public static void onReward(double amount, String reason) {
		TalkingDataGA.log("onReward " + amount + " " + reason);
	}
}
