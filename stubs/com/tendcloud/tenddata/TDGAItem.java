// 替身：TalkingData 游戏统计的物品消耗
package com.tendcloud.tenddata;

public class TDGAItem {
	public static void onUse(String item, int number) {
		TalkingDataGA.log("onUse " + item + " " + number);
	}
}
