// 替身：TalkingData 游戏统计。不上报，每次调用打印并记入 calls
package com.tendcloud.tenddata;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TalkingDataGA {
	public static final List<String> calls = new ArrayList<String>();

	/**
	 * Entries read like "onUse potion 2", kept in call order.
	 */
	static void log(String call) {
		System.out.println("TalkingData " + call);
		calls.add(call);
	}

	public static void onEvent(String eventId, Map<String, String> map) {
		log("onEvent " + eventId + " " + map);
	}
}
