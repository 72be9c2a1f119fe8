/*
 * Plain holder for the local player's id, name and team level, which starts at 1.
 */
package com.fentera.data;

public class PlayerData {
	public long uid;
	public String name = "";
	public int level = 1;// 战队等级

	public long getUid() {
		return uid;
	}

	public String getName() {
		return name;
	}

	public int getLevel() {
		return level;
	}
}
