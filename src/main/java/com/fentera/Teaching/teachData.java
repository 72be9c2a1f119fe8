/*
 * Holds the tutorial step; a failure inside the range rewinds it, so 12 becomes 9 while 8 or 19
 * stay unchanged.
 */
package com.fentera.Teaching;

public class teachData {
	public static int teachStep;

	// 剧情教学9~18步中失败，回到第9步
	public static void checkTeach9_18() {
		if (teachStep >= 9 && teachStep <= 18)
			teachStep = 9;
	}
}
