/*
 * Android entry point. It records itself for static access, sets up the platform and the payment
 * SDK, then stacks the libgdx game view under an absolute layout used for input boxes and videos.
 * getActivity and getGameLayout return null until onCreate has run.
 */
package com.fentera.veggiesol.uc;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.fentera.GameEngine.GameManager;
import com.fentera.technology.PaymentOther;
import com.fentera.util.platform.Platform;

public class MainActivity extends AndroidApplication {
	static MainActivity activity;
	static AbsoluteLayout gameLayout;
	public PaymentOther payment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first, because PaymentOther.initSDK reads it through getActivity.
		activity = this;
		// 在主线程创建，toast的Handler用主线程looper
		Platform.platform = new AndroidPlatForm();
		payment = new PaymentOther();
		PaymentOther.initSDK();
		FrameLayout layout = new FrameLayout(this);
		// Platform.platform is already set when the game view is created, so game code can call it
		// from the start.
		layout.addView(initializeForView(new GameManager(), new AndroidApplicationConfiguration()));
		// 盖在游戏上的输入框层
		gameLayout = new AbsoluteLayout(this);
		// Added after the game view, so it sits on top of the game.
		layout.addView(gameLayout);
		setContentView(layout);
	}

	public static MainActivity getActivity() {
		return activity;
	}

	public static AbsoluteLayout getGameLayout() {
		return gameLayout;
	}

	// 在游戏上播放raw/name，播完移除
	public static void playVideo(final String name) {
		// Views may only be changed on the UI thread, so the work is posted there.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final VideoView video = new VideoView(activity);
				video.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT,
						AbsoluteLayout.LayoutParams.MATCH_PARENT, 0, 0));
				video.setVideoURI(Uri.parse("android.resource://" + activity.getPackageName() + "/raw/" + name));
				video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						gameLayout.removeView(video);
					}
				});
				gameLayout.addView(video);
				video.start();
			}
		});
	}
}
