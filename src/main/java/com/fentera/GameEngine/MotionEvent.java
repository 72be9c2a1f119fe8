/*
 * Carries a touch action with y measured upward, the same space as Component coordinates, and
 * tests whether a release landed on a named control.
 */
package com.fentera.GameEngine;

import com.fentera.util.ui.Component;

/**
 * 触摸事件，坐标y向上
 */
public class MotionEvent {
	public static final int ACTION_DOWN = 0;
	public static final int ACTION_UP = 1;
	public int action;
	public int x, y;

	public MotionEvent(int action, int x, int y) {
		this.action = action;
		this.x = x;
		this.y = y;
	}

	// 在ui的可见控件name上抬起
	public boolean isUiACTION_UP(Component ui, String name) {
		Component c = ui.getComponent(name);
		// Edges count as inside: a visible control at x 100 with width 50 accepts x from 100 to
		// 150. A name that is not found gives false.
		return action == ACTION_UP && c != null && c.isVisible() && x >= c.getX() && x <= c.getX() + c.getWidth()
				&& y >= c.getY() && y <= c.getY() + c.getHeight();
	}
}
