/*
 * Subclasses write their data to a DataOutputStream in save and must read it back in the same
 * order in load.
 */
package com.fentera.GameEngine;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 存档数据，由调用者实现
 */
public abstract class GameSave {
	public abstract String getSaveDataName();

	public abstract void save(DataOutputStream out) throws IOException;

	public abstract void load(DataInputStream in) throws IOException;
}
