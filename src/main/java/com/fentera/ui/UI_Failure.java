/*
 * Runs the battle-failure screen. One of seven constructors keeps the end-of-battle ack for its
 * mode, and whichever ack field is non-null later decides where the exit and restart buttons lead.
 * initialize relies on loadAssetManager having created ui; run and paint then update and draw the
 * screen, and release unloads the spine data. run drives a ten-second countdown from the static
 * system_time, shows digit images through setTime, and once the countdown runs out it ends the
 * game and collects failure data a single time. The static pause flags let the countdown be frozen
 * and then resumed with the paused time added back.
 */
package com.fentera.ui;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.net.NetDelegate;
import com.net.Request;
import com.protocol.AckBean;
import com.protocol.response.ack.ArenaBattleEndAck;
import com.protocol.response.ack.EndAdvBattleAck;
import com.protocol.response.ack.EndChallengBattleAck;
import com.protocol.response.ack.EndDayAdvBattleAck;
import com.protocol.response.ack.EndMineralBattleAck;
import com.protocol.response.ack.EndVegBattleAck;
import com.protocol.response.ack.PvpLadderBattleEndAck;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.Teaching.teachData;
import com.fentera.data.CollectData;
import com.fentera.data.GameNetData;
import com.fentera.fight.GameFight;
import com.fentera.game.Effect;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.resource.SpineDef;
import com.fentera.util.lang.LangUtil;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.ParticleUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.libgdx.SpineData;
import com.fentera.util.libgdx.SpineUtil;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.Component;

public class UI_Failure extends com.fentera.GameEngine.Module implements NetDelegate{

	/**
	 * Set together with pause by storeTime; run resumes the countdown only when pause is true and
	 * this flag is false.
	 */
	public static boolean isPauseTime;
	/**
	 * Start of the countdown in milliseconds; it is moved forward on resume so that paused time is
	 * not counted.
	 */
	public static long system_time;
	/**
	 * Moment the pause began, in milliseconds; it is reset to 0 on resume.
	 */
	public long system_time_pause;
	/**
	 * Remaining countdown seconds, starting at 10 in initialize.
	 */
	private int daojishi;
	private boolean isEnd;//倒计时结束只上报一次
	private Component ui;	
	ParticleEffect pe_revive;
	/**
	 * In this class it is only set to true, when the countdown expires on a stage above 10.
	 */
	public static boolean failureCaution;
	private SpineUtil crySpine;	
	/**
	 * While true, the countdown stops decreasing; see storeTime and run.
	 */
	public static boolean pause;
	/**
	 * Centre of the restart button, where the revive particle is placed.
	 */
	float revive_x,revive_y;
	EndAdvBattleAck ackadv;
	/**
	 * Each constructor fills only its own ack field and leaves the others null, so at most one is
	 * non-null for the branches in onUITouchEvent.
	 */
	public UI_Failure (EndAdvBattleAck ack){
		ackadv = ack;
	}
	
	EndMineralBattleAck ackminer;
	public UI_Failure (EndMineralBattleAck ack){
		ackminer = ack;
	}
	
	EndVegBattleAck ackzdy;
	public UI_Failure (EndVegBattleAck ack){
		ackzdy = ack;
	}
	
	EndDayAdvBattleAck ackheiye;
	public UI_Failure (EndDayAdvBattleAck ack){
		ackheiye = ack;
	}
	
	EndChallengBattleAck ackchalleng;
	public UI_Failure (EndChallengBattleAck ack){
		ackchalleng = ack;
	}
	
	PvpLadderBattleEndAck ackpvp;
	public UI_Failure (PvpLadderBattleEndAck ack){
		ackpvp = ack;
	}
	
	ArenaBattleEndAck ackarena;
	public UI_Failure (ArenaBattleEndAck ack){
		ackarena = ack;
	}
	
	@Override
	public void loadAssetManager() {
		// Loads the layout and its atlases; initialize calls ui.init on this object, so this
		// method must run first.
		ui=Component.load(ResourceManager.getFile(CocoUIDef.uijson_fight_failure_Unfinished_json));
		ui.loadAllTextureAtlas(false);
		// Effect 64 is preloaded here and then taken from the pool in initialize for the revive
		// particle.
		Effect.loadAssetManager(64);
		// The same three spine files loaded here are unloaded in release.
		SpineData.load(SpineDef.spine_UI_Custom_lose_json);
		SpineData.load(SpineDef.spine_UI_bubble_small_json);
		SpineData.load(SpineDef.spine_UI_bubble_large_json);
	}

	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		// The countdown restarts at 10 and measures elapsed time from this moment.
		daojishi = 10;
		system_time = System.currentTimeMillis();
		
		AudioUtil.PlayMusic(AudioDef.Music_levelFailL_ogg,false);
		
		
		pe_revive = ParticleUtil.getParticleFromPool(Effect.getParticle(64));
		// The particle scale grows with the UI zoom factor.
		ParticleUtil.scaleEffect(pe_revive,1.0f +Component.getAzoom());
	 	Component compent = ui.getComponent(UIStr.json_fightFailure_restart);
	 	// Centre point is the left edge plus half the width, e.g. x 100 and width 80 give 140.
	 	revive_x = compent.getX()+compent.getWidth()/2f;
	 	revive_y = compent.getY()+compent.getHeight()/2f;
	 		
	 	crySpine = new SpineUtil();
	 	crySpine.init(SpineDef.spine_UI_Custom_lose_json,"std1");
	 	
	 	ui.getComponent(UIStr.json_fightFailure_restart).setVisible(true);
	 	
	 	// Game type 1 reports a stage failure for the current stage id.
	 	if(GameFight.getInstance().getGame_type() == 1){
	 		CollectData.guankashibaiCollectData(GameNetData.getInstance().getStageId());
	 	}
	 	ui.getComponent("fight_defeat_exp_case1").setVisible(false);
	 	
     	if(GameData.ispad())ui.getComponent("fight_failure_Button_word").setVisible(false);//pad再次战斗UI不可见
     	
     	// Both static pause flags are cleared so that a pause left over from earlier does not
     	// freeze this countdown.
     	isPauseTime = false;
     	pause = false;
     	
		// Three bubble animations loop their std action; run positions them each frame and paint
		// draws them.
		spine1 = new SpineUtil();
		spine1.init(SpineDef.spine_UI_bubble_small_json, "std");	
		spine1.setAction("std",true,null);
		spine2 = new SpineUtil();	
		spine2.init(SpineDef.spine_UI_bubble_large_json, "std");	
		spine2.setAction("std",true,null);
		spine3 = new SpineUtil();	
		spine3.init(SpineDef.spine_UI_bubble_small_json, "std");	
		spine3.setAction("std",true,null);
		
		return false;
	}

	/**
	 * Shows only the image fight_failure_num for num from 1 to 9 and hides the other eight, so
	 * setTime(3) leaves just fight_failure_3 visible. A value of 0 or below hides all nine.
	 */
	public void setTime(int num){
		int size = 9;
		for(int i = 0; i < size;i++){
			CCImageView timeNum = (CCImageView) ui.getComponent("fight_failure_" + (i+1));
			if(num == i+1){
				timeNum.setVisible(true);
			}else{
				timeNum.setVisible(false);	
			}
		}
	}
	
	SpineUtil spine1;
	SpineUtil spine2;
	SpineUtil spine3;
	
	@Override
	public void paint() {
		// The layout is drawn first so that the animations appear on top of it.
		ui.paint();	
		if(crySpine!=null){
			Component com1 = ui.getComponent("fight_failure_cry");
			// Anchored at the horizontal centre and bottom of the cry placeholder and scaled to
			// 0.8; the placeholder is then hidden so only the animation shows.
			crySpine.update(com1.getX()+com1.getWidth()/2f, com1.getY(), 0.8f, 0.8f, 0f, false, false,null);
			crySpine.draw();
			com1.setVisible(false);
		}
		
		
		if(spine1!=null)
			spine1.draw();
		if(spine2!=null)
			spine2.draw();
		if(spine3!=null)
			spine3.draw();
	}

	@Override
	public void run() {	
			// Resume path: the paused span is added to system_time so elapsed time leaves it out,
			// e.g. a 3000 ms pause moves the start 3000 ms later. On this frame the rest of run is
			// skipped.
			if(pause&&!isPauseTime){							//Ui显隐显示时停止timecount
				system_time += System.currentTimeMillis()-system_time_pause;
				system_time_pause = 0;
				pause = false;
			}else{
			// While pause and isPauseTime are both true, the countdown is frozen, but the particle
			// and the bubbles below keep updating.
			if(!pause){
				if(daojishi > 0){
					float alltime = 10f;//累计达标时间
					// Remaining whole seconds, truncated: 3400 ms elapsed gives 10 - 3.4 = 6.6,
					// cast to 6. It reaches 0 once more than 9 seconds have passed and goes
					// negative after 10, and setTime shows no digit for either.
					daojishi = (int) (alltime - ((System.currentTimeMillis() - system_time)/1000f));//运行中重置关卡时间
					setTime(daojishi);
				}else if(!isEnd){
					// isEnd makes this block run only once, on the frame after daojishi drops to 0
					// or below.
					isEnd = true;
					if(GameNetData.getCurStage() > 10){
						failureCaution = true;
					}
					// The battle end is requested with false; the tutorial check and the
					// post-failure data collection follow.
					GameFight.getInstance().reqestGameEnd(false);
					//初始化剧情教学阶段
					teachData.checkTeach9_18();	
					
					CollectData.guankashibaihouCollectData(false);
				}
			}
			 // The revive particle moves and animates only while reviveCount is exactly 1.
			 if(pe_revive!=null && GameFight.getInstance().reviveCount == 1)
			 {
				 pe_revive.setPosition(revive_x, revive_y);
				 ParticleUtil.update(pe_revive);
			 }
			
        	if(spine1!=null){
        		// Each bubble follows the centre-bottom of its bubble_n component at full scale.
        		Component comp = ui.getComponent("bubble_1");
        		spine1.update(comp.getX()+comp.getWidth()/2f, comp.getY(), 1, 1, 0, false, false, null);
        	}
        	if(spine2!=null){
        		Component comp = ui.getComponent("bubble_2");
        		spine2.update(comp.getX()+comp.getWidth()/2f, comp.getY(), 1, 1, 0, false, false, null);
        	}
        	if(spine3!=null){
        		Component comp = ui.getComponent("bubble_3");
        		spine3.update(comp.getX()+comp.getWidth()/2f, comp.getY(), 1, 1, 0, false, false, null);
        	}
			}
	}

	@Override
	public void release() {
		ui.unLoadAllTextureAtlas();
		SpineData.unload(SpineDef.spine_UI_Custom_lose_json);
		SpineData.unload(SpineDef.spine_UI_bubble_small_json);
		SpineData.unload(SpineDef.spine_UI_bubble_large_json);
	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		
		// Exit: a positive Mymineral_Battle is checked first and takes priority over any ack.
		if(event.isUiACTION_UP(ui, UIStr.json_fightFailure_exit)){
			AudioUtil.PlaySound(AudioDef.Sound_U_buttonS1_ogg);
			
			//if be attacked by mineral			
			if(GameNetData.Mymineral_Battle > 0){
				
				GameFight.getInstance().reqestGameEnd(false);
				GameManager.ResetToRunModule(new UI_MainMenu());
			}
			else if(ackadv != null){
				// This branch and the Mymineral_Battle branch do not return, so they, like the
				// case with no ack, go on to the tutorial check and the failure data below.
				GameManager.ResetToRunModule(new UI_DaXuanGuan());
			}else if(ackzdy != null){
	            GameManager.ResetToRunModule(new UI_MainMenu());
	            return;
			}else if(ackminer != null){
				GameFight.getInstance().reqestGameEnd(false);
	            GameManager.ResetToRunModule(new UI_MainMenu());
	            return;
			}
			else if(ackheiye != null){
				GameManager.ResetToRunModule(new UI_MainMenu());
				return;
			} 
			else if(ackchalleng != null){
				GameManager.ResetToRunModule(new UI_MainMenu());
				return;
			}
			else if(ackpvp != null){
				GameManager.ResetToRunModule(new UI_MainMenu());
				return;
			}else if(ackarena != null){
				GameManager.ResetToRunModule(new UI_MainMenu());
				return;
			}
			//初始化剧情教学阶段
			teachData.checkTeach9_18();	
			
			CollectData.guankashibaihouCollectData(false);
		}
		else if(event.isUiACTION_UP(ui, UIStr.json_fightFailure_restart)){
			// Restart: flags on UI_MainMenu choose which screen it opens next, with isGoToKang for
			// the mineral cases, fromPvPUI for pvp and isGoToFuBen for the rest.
			AudioUtil.PlaySound(AudioDef.Sound_U_buttonS1_ogg);
			
			//if be attacked by mineral			

			if(GameNetData.Mymineral_Battle > 0){
				//跳转mineral界面
                UI_MainMenu.isGoToKang = true;
				GameFight.getInstance().reqestGameEnd(false);
	            GameManager.ResetToRunModule(new UI_MainMenu());
	            return; 
			}
			else if(ackzdy != null){
				UI_MainMenu.isGoToFuBen = true;
	            GameManager.ResetToRunModule(new UI_MainMenu());
				return;
			}else if(ackminer != null){
				//跳转mineral界面
                UI_MainMenu.isGoToKang = true;
				GameFight.getInstance().reqestGameEnd(false);
	            GameManager.ResetToRunModule(new UI_MainMenu());
				return;
			}
			else if(ackheiye != null){
				UI_MainMenu.isGoToFuBen = true;
				GameManager.ResetToRunModule(new UI_MainMenu());
				return ;
			} 
			else if(ackchalleng != null){
				UI_MainMenu.isGoToFuBen = true;
				GameManager.ResetToRunModule(new UI_MainMenu());
				return;
			}
			else if(ackpvp != null){
				UI_MainMenu.fromPvPUI = true;
				GameManager.ResetToRunModule(new UI_MainMenu());
				return;
			}else if(ackarena != null){
				UI_MainMenu.isGoToFuBen = true;
				GameManager.ResetToRunModule(new UI_MainMenu());
				return;
			}
			// Reached when no ack branch above matched, which includes the adventure ack because
			// restart has no branch for it; game_type then picks the target.
			switch (GameFight.getInstance().game_type){
			case 1:
				               
	            GameManager.ResetToRunModule(new UI_DaXuanGuan(GameNetData.getInstance().getStageId(), 1));
							
				break;			
			case 2:
				
				// Stage data is requested with this screen as the delegate. If either request flag
				// is set, the screen stays open and waits; otherwise it falls back to the main
				// menu.
				UI_DaXuanGuan.reqestStageData(true, this);					
				GameNetData.initfightItemList();					
	            if(UI_DaXuanGuan.reqestHardStage||UI_DaXuanGuan.reqestNormalStage){
	            	return;
	            }
	            
	            //默认回主界面
	            UI_MainMenu.isGoToFuBen = true;
	            GameManager.ResetToRunModule(new UI_MainMenu());
	            return;	            
			case 4:
				UI_MainMenu.isGoToFuBen = true;
				GameManager.ResetToRunModule(new UI_MainMenu());
				return;
			// Other game types only play the sound and keep this screen open.
			default:
				break;
			}
		}else if(event.isUiACTION_UP(ui,"fight_failure_Button_shucai")){
			AudioUtil.PlaySound(AudioDef.Sound_U_buttonS1_ogg);
			//提示功能未开放
			int index = UI_MainMenu.getMainIndex("card");
			if(index != -1 && UI_MainMenu.levelLockPanel[index].isVisible()){	
				String word = LangUtil.getLangString(UI_MainMenu.MainLockCaution[index]);
				GameManager.popUpModule(new UI_Message(-5,word));
			}else{
				GameManager.forbidModule(new UI_CardStrength());
			}						
			
		}else if(event.isUiACTION_UP(ui,"fight_failure_Button_zhanche")){
			AudioUtil.PlaySound(AudioDef.Sound_U_buttonS1_ogg);
			// forbidModule(null) is called before shop tab 2 is opened.
			GameManager.forbidModule(null);
			GameManager.forbidModule(new UI_shop_new(2));
		}else if(event.isUiACTION_UP(ui,"fight_failure_Button_zhaomu")){
			AudioUtil.PlaySound(AudioDef.Sound_U_buttonS1_ogg);
			// Same lock check as the card button, keyed on chouka.
			int index = UI_MainMenu.getMainIndex("chouka");
			if(index != -1 && UI_MainMenu.levelLockPanel[index].isVisible()){	
				String word = LangUtil.getLangString(UI_MainMenu.MainLockCaution[index]);
				GameManager.popUpModule(new UI_Message(-5,word));
			}else{
				GameManager.ChangeModule(new UI_ChoukaNew(UI_ChoukaNew.CHOUKA_DIA));
			}	
		}
	}

	/**
	 * Freezes the countdown by setting both flags and recording when the pause began; run resumes
	 * it once isPauseTime has been cleared.
	 */
	private void storeTime(){
		pause = true;
        isPauseTime = true;
        system_time_pause = System.currentTimeMillis();
	}

	@Override
	public boolean callBack(AckBean ack) {
		// Only command 15 leads anywhere, to UI_DaXuanGuan(true); every other ack is ignored, and
		// the method always returns false.
		if(ack.getCommand() == 15){
					
			//返回大冒险界面
			GameManager.ResetToRunModule(new UI_DaXuanGuan(true));
		}
		return false;
	}

	@Override
	public boolean callBackFailure(Request req) {
		// Request failures are ignored.
		return false;
		
	}

	@Override
	public boolean callBackFailure(int protocolId, String msg) {
		return false;
		
	}

}
