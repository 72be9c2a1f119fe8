/*
 * GameManager calls these hooks in order: loadAssetManager queues assets, initialize runs once
 * they are loaded, then paint and run every frame, and release when the module is replaced.
 */
package com.fentera.GameEngine;

import com.fentera.key.SocoKeyEvent;
import com.fentera.util.ui.Component;

/**
 * 界面模块，子类按需覆盖
 */
public abstract class Module {
	public void loadAssetManager() {
	}

	public boolean initialize() {
		return false;
	}

	public void run() {
	}

	public void paint() {
	}

	public void release() {
	}

	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		return false;
	}

	public void onTouchEvent(MotionEvent event) {
	}

	public void onUITouchEvent(Component ui, MotionEvent event) {
	}
}
