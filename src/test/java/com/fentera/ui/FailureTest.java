/*
 * Drives the fight-failure screen UI_Failure through GameManager with simulated frames and
 * touches. It checks the countdown, the one-time loss report, where the exit and restart buttons
 * lead, and the level locks on the shortcut buttons. GameFight, GameNetData and UI_MainMenu keep
 * their state in static fields, so reset restores them before each test and each table row. Server
 * traffic is checked through GameServer.requests, counted by protocolId.
 */
package com.fentera.ui;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.fentera.GameEngine.GameManager;
import com.fentera.Teaching.teachData;
import com.fentera.data.GameNetData;
import com.fentera.fight.GameFight;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.Component;
import com.fentera.veggiesol.uc.GameTest;
import com.protocol.response.ack.*;
import com.tendcloud.tenddata.TalkingDataGA;

import standin.GameServer;

public class FailureTest extends GameTest {
	static final String EXIT = UIStr.json_fightFailure_exit, RESTART = UIStr.json_fightFailure_restart;
	GameFight fight = GameFight.getInstance();
	UI_Failure f;

	@Before
	public void reset() {
		// The stage 7 set here is what the analytics record and the stage-select target carry
		// later.
		fight.isGameEnd = false;
		fight.game_type = 1;
		GameNetData.Mymineral_Battle = 0;
		GameNetData.getInstance().stageId = 7;
		GameNetData.getMySelf().level = 1;
		UI_MainMenu.isGoToKang = UI_MainMenu.isGoToFuBen = UI_MainMenu.fromPvPUI = false;
	}

	void open(UI_Failure failure) {
		f = failure;
		// Installed as the main module, so with no forbid or popUp it is the top module and
		// receives the taps.
		GameManager.ChangeModule(f);
		frames(1);
	}

	Component ui() throws Exception {
		// Reads the screen's private ui tree so that control visibility can be checked.
		Field fld = UI_Failure.class.getDeclaredField("ui");
		fld.setAccessible(true);
		return (Component) fld.get(f);
	}

	// 点按布局里的控件中心
	void tap(String name) {
		// Coordinates come from a fresh load of the same layout, not from the live screen.
		Component c = Component.load(ResourceManager.getFile(CocoUIDef.uijson_fight_failure_Unfinished_json))
				.getComponent(name);
		// Flips with the design height 640, which matches GameManager's flip only on a 640-high
		// screen. A control at y 100 with height 40 is tapped at screen y 520 and arrives as 120,
		// its centre.
		touch(c.getX() + c.getWidth() / 2, 640 - c.getY() - c.getHeight() / 2);
	}

	int sent(int protocolId) throws Exception {
		int n = 0;
		// Counts every recorded request whose json carries this protocolId; game-end reports use
		// 16.
		for (int i = 0; i < GameServer.requests.size(); i++)
			if (GameServer.requests.get(i).getInt("protocolId") == protocolId)
				n++;
		return n;
	}

	@Test
	public void countdownThenLossReportedOnce() throws Exception {
		TalkingDataGA.calls.clear();
		teachData.teachStep = 12;
		open(new UI_Failure(new EndAdvBattleAck()));
		assertEquals("[onFailed 7 关卡失败]", TalkingDataGA.calls.toString());
		// Moving the start time back 3.4 seconds shows control fight_failure_6 but not yet
		// fight_failure_7.
		UI_Failure.system_time -= 3400;
		frames(1);
		assertTrue(ui().getComponent("fight_failure_6").isVisible());
		assertFalse(ui().getComponent("fight_failure_7").isVisible());
		// 暂停2秒：恢复后开始时间后移
		UI_Failure.pause = UI_Failure.isPauseTime = true;
		f.system_time_pause = System.currentTimeMillis() - 2000;
		frames(1);
		UI_Failure.isPauseTime = false;
		frames(2);
		// Two frames after the pause is lifted, control fight_failure_8 is showing.
		assertTrue(ui().getComponent("fight_failure_8").isVisible());
		int n = sent(16);
		// Moving the start back 20 more seconds ends the countdown. That sends one protocol 16
		// report and rewinds the tutorial step from 12 to 9.
		UI_Failure.system_time -= 20000;
		frames(3);
		// Request.send runs on its own thread, so the count is checked only after one more request
		// has been recorded.
		await(GameServer.requests.size() + 1);
		assertEquals(n + 1, sent(16));
		assertEquals(9, teachData.teachStep);
		// 倒计时结束后的上报只做一次
		teachData.teachStep = 12;
		// teachStep staying at 12 through the later frames shows the end handling did not run
		// again.
		frames(2);
		assertEquals(12, teachData.teachStep);
		assertFalse(ui().getComponent("fight_failure_1").isVisible());
	}

	@Test
	public void exitAndRestartTargets() throws Exception {
		Object[][] table = {
				// 按钮, 失败界面, 矿战, game_type, 去向, 跳转标记
				{ EXIT, new UI_Failure(new EndVegBattleAck()), 1, 1, UI_MainMenu.class, "" },
				{ EXIT, new UI_Failure(new EndAdvBattleAck()), 0, 1, UI_DaXuanGuan.class, "" },
				{ EXIT, new UI_Failure(new EndVegBattleAck()), 0, 1, UI_MainMenu.class, "" },
				{ EXIT, new UI_Failure(new EndMineralBattleAck()), 0, 1, UI_MainMenu.class, "" },
				{ EXIT, new UI_Failure(new EndDayAdvBattleAck()), 0, 1, UI_MainMenu.class, "" },
				{ EXIT, new UI_Failure(new EndChallengBattleAck()), 0, 1, UI_MainMenu.class, "" },
				{ EXIT, new UI_Failure(new PvpLadderBattleEndAck()), 0, 1, UI_MainMenu.class, "" },
				{ EXIT, new UI_Failure(new ArenaBattleEndAck()), 0, 1, UI_MainMenu.class, "" },
				{ RESTART, new UI_Failure(new EndAdvBattleAck()), 1, 1, UI_MainMenu.class, "kang" },
				{ RESTART, new UI_Failure(new EndVegBattleAck()), 0, 1, UI_MainMenu.class, "fuben" },
				{ RESTART, new UI_Failure(new EndMineralBattleAck()), 0, 1, UI_MainMenu.class, "kang" },
				{ RESTART, new UI_Failure(new EndDayAdvBattleAck()), 0, 1, UI_MainMenu.class, "fuben" },
				{ RESTART, new UI_Failure(new EndChallengBattleAck()), 0, 1, UI_MainMenu.class, "fuben" },
				{ RESTART, new UI_Failure(new PvpLadderBattleEndAck()), 0, 1, UI_MainMenu.class, "pvp" },
				{ RESTART, new UI_Failure(new ArenaBattleEndAck()), 0, 1, UI_MainMenu.class, "fuben" },
				{ RESTART, new UI_Failure(new EndAdvBattleAck()), 0, 4, UI_MainMenu.class, "fuben" },
				{ RESTART, new UI_Failure(new EndAdvBattleAck()), 0, 3, UI_Failure.class, "" },
				{ RESTART, new UI_Failure(new EndAdvBattleAck()), 0, 1, UI_DaXuanGuan.class, "" } };
		for (Object[] row : table) {
			reset();
			// For each row, the mineral-battle flag and game_type are set after reset and before
			// the screen opens.
			GameNetData.Mymineral_Battle = (Integer) row[2];
			fight.game_type = (Integer) row[3];
			open((UI_Failure) row[1]);
			tap((String) row[0]);
			// Collapses the three static jump flags into one label, checked in kang, fuben, pvp
			// order.
			String flag = UI_MainMenu.isGoToKang ? "kang" : UI_MainMenu.isGoToFuBen ? "fuben"
					: UI_MainMenu.fromPvPUI ? "pvp" : "";
			String what = row[0] + " " + row[2] + " " + row[3];
			// Only the module class is compared; the what string names the failing row.
			assertSame(what, row[4], GameManager.module.getClass());
			assertEquals(what, row[5], flag);
		}
		// The last row leaves a stage-select screen opened with stage 7 from reset.
		assertEquals(7, ((UI_DaXuanGuan) GameManager.module).stageId);
	}

	@Test
	public void restartType2WaitsForStageData() throws Exception {
		fight.game_type = 2;
		open(new UI_Failure(new EndAdvBattleAck()));
		tap(RESTART);
		// Restart with game_type 2 keeps the failure screen until the hard-stage data arrives.
		assertSame(f, GameManager.module);
		assertTrue(UI_DaXuanGuan.reqestHardStage);
		await(GameServer.requests.size() + 1);
		// The reply builds UI_DaXuanGuan(true), whose constructor clears the pending flag.
		assertTrue(((UI_DaXuanGuan) GameManager.module).isHard);
		assertFalse(UI_DaXuanGuan.reqestHardStage);
	}

	@Test
	public void lockedCardAndRecruitShowCaution() throws Exception {
		// Opening the main menu first refreshes its static lock panels for level 1, set in reset.
		GameManager.ChangeModule(new UI_MainMenu());
		open(new UI_Failure(new EndAdvBattleAck()));
		tap("fight_failure_Button_shucai");
		idle();
		assertEquals("卡片强化功能未开放", ShadowToast.getTextOfLatestToast());
		tap("fight_failure_Button_zhaomu");
		idle();
		assertEquals("招募功能未开放", ShadowToast.getTextOfLatestToast());
		// Locked buttons only show a toast; they open no forbid or popUp module.
		assertNull(GameManager.forbid);
		assertNull(GameManager.popUp);
		GameNetData.getMySelf().level = 10;
		// At level 10 both features unlock, and the main menu is reopened so the panels reflect
		// that.
		GameManager.ChangeModule(new UI_MainMenu());
		open(new UI_Failure(new EndAdvBattleAck()));
		tap("fight_failure_Button_shucai");
		// Card strength and the shop open in the forbid slot, each cleared before the next tap,
		// while recruit replaces the main module.
		assertTrue(GameManager.forbid instanceof UI_CardStrength);
		GameManager.forbidModule(null);
		tap("fight_failure_Button_zhanche");
		assertTrue(GameManager.forbid instanceof UI_shop_new);
		GameManager.forbidModule(null);
		tap("fight_failure_Button_zhaomu");
		assertTrue(GameManager.module instanceof UI_ChoukaNew);
	}
}
