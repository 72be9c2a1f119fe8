/*
 * Exercises AndroidPlatForm, reached through Platform.platform, on a game freshly booted by
 * GameTest. Each test calls a platform method and reads the effect back from UCGameSDK fields,
 * TalkingDataGA.calls, Robolectric shadows (latest dialog, toast, started activity, video view) or
 * GameServer.requests. Dialog flows are finished by clicking buttons on the latest AlertDialog
 * after idle() has run the posted work, so a click must come after the idle that shows its dialog.
 */
package com.fentera.veggiesol.uc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.VideoView;

import cn.uc.gamesdk.UCGameSDK;

import com.fentera.GameEngine.GameSave;
import com.fentera.data.GameNetData;
import com.fentera.support.pay.PaymentListener;
import com.fentera.support.reward.RewardListener;
import com.fentera.technology.Config;
import com.fentera.technology.TalkingGameStat;
import com.fentera.util.platform.Platform;
import com.fentera.util.platform.SocoLoginListener;
import com.tendcloud.tenddata.TalkingDataGA;

import standin.GameServer;

public class PlatformTest extends GameTest {
	/**
	 * Holds every listener callback as "ok detail" in arrival order; JUnit makes a new instance
	 * per test, so each test starts empty.
	 */
	final List<String> heard = new ArrayList<String>();

	AndroidPlatForm p() {
		return (AndroidPlatForm) Platform.platform;
	}

	@Test
	public void statisticsReachTalkingDataAndUc() throws Exception {
		// calls is static and keeps entries from earlier tests, so it is emptied before counting.
		TalkingDataGA.calls.clear();
		p().collectUserData("关卡失败", new String[] { "7" });
		p().collectUserData("赠送钻石", new String[] { "x5,0个" });
		p().collectUserData("获得物品", new String[] { "item3", "2" });
		p().collectUserData("账号登录", new String[] { "id1", "name1" });
		// Pins each category's mapping; for example "x5,0个" must be reported as a reward of 50.0,
		// and an item gain as a purchase priced 0.0.
		assertEquals("[onFailed 7 关卡失败, onReward 50.0 赠送钻石, onPurchase item3 2 0.0, setAccount id1, setAccountName name1]",
				TalkingDataGA.calls.toString());
		assertEquals("loginGameRole", UCGameSDK.defaultSDK().extendType);
		// With statistics off the call must record nothing; finally turns the flag back on so
		// later tests still report.
		Config.bTongji = false;
		try {
			p().collectUserData("关卡失败", new String[] { "8" });
		} finally {
			Config.bTongji = true;
		}
		assertEquals(5, TalkingDataGA.calls.size());
	}

	@Test
	public void ucRoleReport() throws Exception {
		// UCtongji must copy this level into the role data it submits.
		GameNetData.getMySelf().level = 3;
		TalkingGameStat.UCtongji();
		JSONObject role = UCGameSDK.defaultSDK().extendData;
		assertEquals(3, role.getInt("roleLevel"));
		assertEquals("1区", role.getString("zoneName"));
		assertEquals(role.getLong("roleCTime"), role.getLong("roleLevelMTime"));
	}

	void login() {
		p().socoLogin(new SocoLoginListener() {
			@Override
			public void loginNotify(boolean ok, String msg) {
				heard.add(ok + " " + msg);
			}
		});
		idle();
	}

	/**
	 * Acts on the newest dialog only, so each login or exit call must have shown its own dialog
	 * first.
	 */
	void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	@Test
	public void loginGivesTokenCancelOrReinitialises() {
		UCGameSDK sdk = UCGameSDK.defaultSDK();
		login();
		click(DialogInterface.BUTTON_POSITIVE);
		// Success is reported as JSON with an empty uid and the new session id as token.
		assertEquals("true {\"uid\":\"\",\"token\":\"" + sdk.getSid() + "\"}", heard.get(0));
		assertTrue(sdk.floatShown);
		login();
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("false cancel", heard.get(1));
		// An uninitialised UCGameSDK answers login with -10; the platform reports that as failure
		// and initialises the SDK again, as the last assert checks.
		sdk.inited = false;
		login();
		assertEquals("false 没有初始化", heard.get(2));
		assertTrue(sdk.inited);
	}

	@Test
	public void exitCancelKeepsPlaying() {
		// Cancel in the exit dialog answers -703, and the activity must keep running.
		p().exit();
		idle();
		click(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(act.isFinishing());
	}

	@Test
	public void payAnswersUnpaid() {
		// UCGameSDK answers -500 unless paid is set, so the listener hears false at once, with the
		// order id passed back.
		p().pay(3, "order1", "role1", 1, new PaymentListener() {
			@Override
			public void notify(boolean ok, String order) {
				heard.add(ok + " " + order);
			}
		});
		assertEquals("[false order1]", heard.toString());
	}

	/**
	 * Opens the reward-key dialog, types code, confirms, then waits until the server has logged
	 * one request more than before or the await timeout ends.
	 */
	void rewardKey(String code) throws Exception {
		int n = GameServer.requests.size();
		p().inputRewardKey(new RewardListener() {
			@Override
			public void notify(boolean ok, String type) {
				heard.add(ok + " " + type);
			}
		});
		idle();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(d).getView()).setText(code);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(n + 1);
	}

	@Test
	public void rewardKeyRefused() throws Exception {
		rewardKey("");
		assertEquals("[false tequanma]", heard.toString());
		int n = GameServer.requests.size();
		rewardKey("ABC");
		// Exactly one request per submit, carrying the typed code in its code field.
		assertEquals(n + 1, GameServer.requests.size());
		assertEquals("ABC", GameServer.requests.get(n).getString("code"));
		// Binds a free loopback port and closes it, so the next request finds nothing listening;
		// no restore is needed, since startGame sets Config.serverUrl again before each test.
		ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
		Config.serverUrl = "http://127.0.0.1:" + s.getLocalPort() + "/";
		s.close();// 服务器不在
		// No request reaches GameServer here, so await runs its full timeout of about 2.1 s before
		// the failure is checked.
		rewardKey("ABC");
		assertEquals("[false tequanma, false tequanma, false tequanma]", heard.toString());
	}

	/**
	 * One int written and read back, enough to check the round trip through saveGame and loadGame.
	 */
	static class Save extends GameSave {
		int value;

		@Override
		public String getSaveDataName() {
			return "saves/slot1";
		}

		@Override
		public void save(DataOutputStream out) throws IOException {
			out.writeInt(value);
		}

		@Override
		public void load(DataInputStream in) throws IOException {
			value = in.readInt();
		}
	}

	@Test
	public void saveThenLoad() {
		Save s = new Save();
		s.value = 42;
		p().loadGame(s);
		// Loading before any save leaves the object untouched, so the preset 42 survives.
		assertEquals(42, s.value);// 还没有存档
		p().saveGame(s);
		// The save name "saves/slot1" must end up as the private file "v2sc-slot1".
		assertTrue(act.getFileStreamPath("v2sc-slot1").exists());
		Save t = new Save();
		p().loadGame(t);
		// A fresh Save starts at 0, so reading 42 shows the value came from the file.
		assertEquals(42, t.value);
	}

	@Test
	public void toast() {
		p().showToast("hello");
		idle();
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void inputBoxes() {
		AbsoluteLayout layout = MainActivity.getGameLayout();
		// Each inner array is one box; the second value of the second array, 60, must become that
		// child's y.
		p().getHandler().send(0, new int[][] { { 10, 20, 100, 30 }, { 10, 60, 100, 30 } });
		idle();
		assertEquals(2, layout.getChildCount());
		assertEquals(60, ((AbsoluteLayout.LayoutParams) layout.getChildAt(1).getLayoutParams()).y);
		AndroidInputComponent box = (AndroidInputComponent) p().getEditText();
		box.init(0, 0, 50, 20);
		box.show();
		box.text.setText("abc");
		assertEquals("abc", box.getText());
		// clear() must remove every box added above.
		p().getHandler().clear();
		idle();
		assertEquals(0, layout.getChildCount());
	}

	@Test
	public void videoPlaysOverTheGame() {
		p().showVedio("opening");
		idle();
		VideoView v = (VideoView) MainActivity.getGameLayout().getChildAt(0);
		assertEquals("android.resource://com.fentera.veggiesol.uc/raw/opening", shadowOf(v).getVideoURIString());
		// Nothing plays under Robolectric, so completion is fired by hand; it must take the video
		// view off the layout.
		shadowOf(v).getOnCompletionListener().onCompletion(null);
		assertEquals(0, MainActivity.getGameLayout().getChildCount());
	}

	@Test
	public void deviceAndChannelFacts() {
		ActivityManager.MemoryInfo mem = new ActivityManager.MemoryInfo();
		// 2147483648 bytes must read as "2097152", the value in kilobytes: 2147483648 / 1024 =
		// 2097152.
		mem.availMem = 2147483648L;
		shadowOf((ActivityManager) act.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(mem);
		assertEquals("2097152", p().displayAvailMemory());
		assertEquals("1.0.0", p().getClientVersion());
		assertEquals(6, p().getChannelCode());
		assertTrue(Math.abs(p().getServerTime() - System.currentTimeMillis()) < 1000);
	}

	@Test
	public void classLoaderIsCached() {
		ClassLoader l = p().getClassLoader(new String[] { act.getFilesDir() + "/a.jar" });
		// A different path still returns the same loader, so the first one is kept and later paths
		// are ignored.
		assertSame(l, p().getClassLoader(new String[] { "b.jar" }));
	}

	@Test
	public void webPages() {
		p().kaiwangye("http://example.com/a");
		// kaiwangye must hand the URL to another activity; kaiwangyeInApp must start an intent
		// that resolves to WebViewActivity, which loads the URL into the WebView it places first
		// in its content view.
		assertEquals("http://example.com/a", shadowOf(act).getNextStartedActivity().getDataString());
		p().kaiwangyeInApp("http://example.com/b");
		Intent in = shadowOf(act).getNextStartedActivity();
		assertNotNull(act.getPackageManager().resolveActivity(in, 0));
		WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, in).setup().get();
		WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("http://example.com/b", shadowOf(view).getLastLoadedUrl());
	}
}
