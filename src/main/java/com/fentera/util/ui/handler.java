/*
 * Implemented by the platform and returned from Platform.getHandler.
 */
package com.fentera.util.ui;

/**
 * 输入框管理：按坐标创建、全部移除
 */
public abstract class handler {
	public abstract void send(int index, int[][] postion);

	public abstract void clear();
}
