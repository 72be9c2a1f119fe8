/*
 * Runs the libgdx application: it owns the shared SpriteBatch, sends touch and key input to the
 * topmost of three module slots, and each frame draws and steps the visible modules. Modules enter
 * through ChangeModule, forbidModule or popUpModule. Each of these releases the slot's previous
 * module, then loads the new module's assets synchronously before calling initialize. Passing null
 * clears the forbid or popUp slot. All state is static, so a process has exactly one set of slots.
 */
package com.fentera.GameEngine;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fentera.key.SocoKeyEvent;
import com.fentera.ui.UI_MainMenu;
import com.fentera.util.libgdx.ResourceManager;

/**
 * 游戏主循环：当前模块module，遮挡模块forbid（打开时module不运行不绘制），弹出模块popUp
 */
public class GameManager implements ApplicationListener {
	/**
	 * Begun and ended around every frame in render, so paint code in modules, Component,
	 * ParticleUtil and SpineUtil can draw through it only inside render.
	 */
	public static SpriteBatch batch;
	public static Module module;
	public static Module forbid;
	public static Module popUp;

	@Override
	public void create() {
		batch = new SpriteBatch();
		ResourceManager.assetManager = new AssetManager();
		module = forbid = popUp = null;// 重建时旧模块随旧资源一起丢弃
		// The touch handlers always return true, so every touch counts as handled even when no
		// module is open.
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean touchDown(int x, int y, int pointer, int button) {
				touch(MotionEvent.ACTION_DOWN, x, y);
				return true;
			}

			@Override
			public boolean touchUp(int x, int y, int pointer, int button) {
				touch(MotionEvent.ACTION_UP, x, y);
				return true;
			}

			@Override
			public boolean keyUp(int keycode) {
				Module m = top();
				// The result is whatever the top module returns, which libgdx takes as the handled
				// flag; it is false when no module is open.
				return m != null && m.onKeyUp(keycode, new SocoKeyEvent());
			}
		});
		ChangeModule(new UI_MainMenu());
	}

	static Module top() {
		// Input priority: popUp over forbid over module.
		return popUp != null ? popUp : forbid != null ? forbid : module;
	}

	// 屏幕坐标转为y向上
	static void touch(int action, int x, int y) {
		Module m = top();
		// On a 640-pixel-high screen, a touch at screen y 100 reaches the module as y 540.
		if (m != null)
			m.onTouchEvent(new MotionEvent(action, x, Gdx.graphics.getHeight() - y));
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		// A non-null forbid replaces module for the whole frame, so module is neither painted nor
		// run.
		Module m = forbid != null ? forbid : module;
		if (m != null) {
			m.paint();
			// Paint comes before run, and popUp goes last so it draws over the other slot.
			m.run();
		}
		m = popUp;
		if (m != null) {
			m.paint();
			m.run();
		}
		batch.end();
	}

	static void open(Module m) {
		m.loadAssetManager();
		// Blocks until every queued asset is loaded, so initialize can fetch assets directly.
		ResourceManager.assetManager.finishLoading();
		m.initialize();
	}

	/**
	 * m must not be null, because open is called on it unconditionally; the old module is released
	 * before the new one loads.
	 */
	public static void ChangeModule(Module m) {
		if (module != null)
			module.release();
		module = m;
		open(m);
	}

	public static void forbidModule(Module m) {
		if (forbid != null)
			forbid.release();
		forbid = m;
		if (m != null)
			open(m);
	}

	public static void popUpModule(Module m) {
		if (popUp != null)
			popUp.release();
		popUp = m;
		if (m != null)
			open(m);
	}

	public static void ResetToRunModule(Module m) {
		// Clears popUp and forbid first, so that m ends up as the top module and gets the input.
		popUpModule(null);
		forbidModule(null);
		ChangeModule(m);
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
