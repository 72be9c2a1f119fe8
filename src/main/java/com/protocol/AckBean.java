/*
 * Keeps the command from a reply json; it is 0 when the reply has none.
 */
package com.protocol;

import org.json.JSONObject;

/**
 * 服务器回复
 */
public class AckBean {
	int command;

	public AckBean() {
	}

	public AckBean(JSONObject json) {
		command = json.optInt("command");
	}

	public int getCommand() {
		return command;
	}
}
