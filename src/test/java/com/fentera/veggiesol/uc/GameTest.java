/*
 * Boots the real MainActivity under Robolectric before each test, with the local GameServer and a
 * fake GL surface from GLDevice, and gives subclasses helpers to drive the game by hand: idle()
 * runs queued main-looper work, frames() ticks the render loop, await() waits for server replies
 * and touch() taps the game view.
 */
package com.fentera.veggiesol.uc;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import android.os.Looper;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.fentera.technology.Config;

import standin.GLDevice;
import standin.GameServer;

/** 像程序一样启动游戏：MainActivity + GL替身 + 游戏服务器替身 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	static String server;
	protected MainActivity act;

	@Before
	public void startGame() throws Exception {
		// server is static, so GameServer starts on the first test only and later tests reuse its
		// address.
		if (server == null)
			server = GameServer.start();
		Config.serverUrl = server;
		// Without a provider ShadowMediaPlayer rejects unknown data sources; an empty MediaInfo
		// lets any source be set.
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			@Override
			public ShadowMediaPlayer.MediaInfo get(DataSource ds) {
				return new ShadowMediaPlayer.MediaInfo();
			}
		});
		act = Robolectric.buildActivity(MainActivity.class).setup().get();
		GLDevice.start();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void frames(int n) {
		for (int i = 0; i < n; i++)
			GLDevice.frame();
	}

	// 跑帧直到服务器回复到达
	protected static void await(int requests) throws InterruptedException {
		idle();
		// Polls at most 200 × 10 ms, about 2 s, and carries on even if fewer requests arrived; the
		// extra 100 ms gives the client time to read the reply.
		for (int i = 0; i < 200 && GameServer.requests.size() < requests; i++)
			Thread.sleep(10);
		Thread.sleep(100);
		frames(1);
		idle();
	}

	// 在游戏视图上按下再抬起（屏幕坐标y向下）
	protected static void touch(float x, float y) {
		// DOWN then UP at one point form a single tap; the frame afterwards lets the game handle
		// the queued input.
		for (int a : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
			((AndroidGraphics) Gdx.graphics).getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, a, x, y, 0));
		frames(1);
	}
}
