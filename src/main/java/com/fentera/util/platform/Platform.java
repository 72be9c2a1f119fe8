/*
 * Abstract channel services that game code reaches through the static platform field: payment,
 * rewards, analytics, saves, server time, more-games, channel exit, text input, video and toast.
 */
package com.fentera.util.platform;

import com.fentera.GameEngine.GameSave;
import com.fentera.support.pay.DialogListener;
import com.fentera.support.pay.PaymentListener;
import com.fentera.support.reward.RewardListener;
import com.fentera.util.ui.CCEditeText;
import com.fentera.util.ui.handler;

/**
 * 平台接口，各渠道实现（UC版为AndroidPlatForm）
 */
public abstract class Platform {
	/**
	 * Assigned in MainActivity.onCreate before the game view is created, so game code finds it
	 * set.
	 */
	public static Platform platform;

	public abstract boolean isPriceEnable(String price);

	public abstract void pay(int id, String order, int promotion, PaymentListener listener);

	public abstract boolean isRewardEnable();

	public abstract void inputRewardKey(RewardListener listener);

	/**
	 * CollectData passes an event name, with every argument already turned into a string.
	 */
	public abstract void collectUserData(String eventName, String[] params);

	public abstract boolean saveGame(GameSave gs);

	public abstract boolean loadGame(GameSave gs);

	public abstract long getServerTime();

	public abstract boolean isMoreGame();

	public abstract void clickMoreGame();

	public abstract boolean isChannelExit();

	public abstract void channelExit(DialogListener listener);

	public abstract CCEditeText getEditText();

	public abstract handler getHandler();

	public abstract void showVedio(String name);

	public abstract void showToast(String str);
}
