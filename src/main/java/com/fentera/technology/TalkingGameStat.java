/*
 * Routes game events, matched by their Chinese event strings, to analytics calls.
 * collectTalkingGame compares eventType against each string in turn and forwards entries of params
 * to the TalkingData classes or to UCGameSDK.submitExtendData. Many one-value events go through
 * SimpleParamEvent, which wraps one key and value in a map for TalkingDataGA.onEvent. The static
 * starttime is written on 账号登录 and read again by the 等级提升 report, so a login must come first for
 * that report to carry a nonzero role creation time. Numeric params are cleaned by
 * getIntFromString before being passed on as counts.
 */
package com.fentera.technology;

import cn.uc.gamesdk.UCGameSDK;

import com.fentera.data.GameNetData;
import com.fentera.veggiesol.uc.AndroidPlatForm;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

public class TalkingGameStat {
	/**
	 * Seconds since the epoch at the last 账号登录 event; it stays 0 until then, and the 等级提升 branch
	 * sends it as roleCTime.
	 */
	static long starttime;
	 /**
	  * Branches are tested in order with equals, so a null eventType throws NullPointerException
	  * and an unmatched string does nothing. Each branch reads only the params indexes it needs,
	  * and a shorter array throws ArrayIndexOutOfBoundsException; for example, 获得物品 needs
	  * params[0] as the item id and params[1] as the count.
	  */
	 public static void collectTalkingGame(String eventType, String[] params) {
		 if (eventType.equals("开始游戏")||eventType.equals("游客登入")) {
		 } 
		 else if (eventType.equals("账号登录")) {
			// params[0] is the account id and params[1] the display name; the account is set
			// before the role data below is sent.
			loginWithAccount(params[0], params[1]);
			try {
				// Milliseconds divided by 1000 with integer division gives whole seconds, e.g.
				// 5123 ms becomes 5.
				starttime = System.currentTimeMillis()/1000;
				org.json.JSONObject json = new org.json.JSONObject();
				json.put("roleId", GameNetData.getMySelf().getUid());//角色id
				json.put("roleName", GameNetData.getMySelf().getName());
				json.put("roleLevel", GameNetData.getMySelf().getLevel());
				json.put("zoneId", GameNetData.curServerId);
				// zoneName is the server id with the suffix 区 appended, e.g. id 3 gives 3区.
				json.put("zoneName", GameNetData.curServerId+"区");
				json.put("roleCTime", starttime); 
				UCGameSDK.defaultSDK().submitExtendData("loginGameRole", json);
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		 } else if (eventType.equals("绑定账号")) {
			 bindAccount(params[0], params[1]);
		 }  
		 else if(eventType.equals("等级提升"))
		 {			 
			 System.out.println("等级提升:" + GameNetData.getMySelf().getUid());
			 System.out.println("等级提升:" + GameNetData.getMySelf().getName());
			 System.out.println("等级提升:" + GameNetData.getMySelf().getLevel());
			 try
			 {
				 // Only this report adds roleLevelMTime; roleCTime still comes from starttime, so
				 // it holds the login time, not the current time.
				 long mtime = System.currentTimeMillis()/1000;//角色升级时间
				 org.json.JSONObject json1 = new org.json.JSONObject();
				 json1.put("roleId", GameNetData.getMySelf().getUid());//角色id
				 json1.put("roleName", GameNetData.getMySelf().getName());
				 json1.put("roleLevel", GameNetData.getMySelf().getLevel());
				 json1.put("zoneId", GameNetData.curServerId);
				 json1.put("zoneName", GameNetData.curServerId+"区");
				 json1.put("roleCTime", starttime);
				 json1.put("roleLevelMTime", mtime);
				 
				 UCGameSDK.defaultSDK().submitExtendData("loginGameRole", json1);
			 }
			 
			catch (JSONException e) {
				e.printStackTrace();
			}
		 
		 }
		 else if(eventType.equals("充值请求")||eventType.equals("充值成功"))
		 {		
		 }
		 else if (eventType.equals("赠送钻石")){
			 // Non-digit characters are stripped first, so a value like 50颗 still counts as 50;
			 // the int is widened to double for onReward.
			 int gemNum = getIntFromString(params[0]);
			 TDGAVirtualCurrency.onReward(1.0 * gemNum, "赠送钻石");
		 }
		 else if (eventType.equals("获得物品")) {
			 // The count goes through getIntFromString, and the last argument is always 0.
			 TDGAItem.onPurchase(params[0], getIntFromString(params[1]), 0);
		 }
		 else if (eventType.equals("使用物品")) {
			 int itemNub = getIntFromString(params[1]);
			TDGAItem.onUse(params[0], itemNub);
		 }
		 else if (eventType.equals("进入关卡")) {
			 TDGAMission.onBegin(params[0]);
		 }
		 else if (eventType.equals("关卡胜利")) {
			 TDGAMission.onCompleted(params[0]);
		 }
		 else if (eventType.equals("关卡失败")) {
			 // The failure reason passed along is the fixed event string itself, not anything
			 // taken from params.
			 TDGAMission.onFailed(params[0], "关卡失败");
		 }
		 else if (eventType.equals("角色创建")) {
			 createRole(params[0]);
		 }
		 else if (eventType.equals("关卡进度")) {
			 levelProgress(params[0]);
		 }
		 else if (eventType.equals("新手引导")) {
			 guide(params[0]);
		 }
		 else if (eventType.equals("任务交付")) {
			 taskCompleted(params[0]);
		 }
		 else if (eventType.equals("金币产出")) {
			 goldAdd(params[0]);
		 }
		 else if (eventType.equals("金币消耗")) {
			 goldSub(params[0]);
		 }
		 else if (eventType.equals("卡片抽取")) {
			 cardDraw(params[0]);
		 }
		 else if (eventType.equals("蔬菜召唤")) {
			 vegieSummon(params[0]);
		 }
		 else if (eventType.equals("蔬菜升级")) {
		 }
		 else if (eventType.equals("蔬菜升星")) {
			 vegieStar(params[0]);
		 }
		 else if (eventType.equals("蔬菜进阶")) {
			 vegieAdvance(params[0]);
		 }
		 else if (eventType.equals("技能升级")) {
			 vegieSkillUp(params[0]);
		 }
		 else if (eventType.equals("蔬菜出战")) {
			 // Two params are used: params[0] becomes the map key and params[1] its value (see
			 // vegieFight).
			 vegieFight(params[0], params[1]);
		 }
		 else if (eventType.equals("关卡复活")) {
		 }
		 else if (eventType.equals("体力消耗")) {
			 energySub(params[0]);
		 }
		 else if (eventType.equals("VIP升级")) {
			 // params[0] is the VIP level and params[1] the team level; both are sent as strings
			 // in one event.
			 vipLvUp(params[0],params[1]);
		 }
		 
	 }
	 
	 /**
	  * Prints its three arguments to standard output, then sends a single-entry map; HashMap
	  * accepts null, so a null keyName or keyValue is stored as given.
	  */
	 private static void SimpleParamEvent(String eventID, String keyName, String keyValue)
	 {
		 System.out.println("in SimpleParamEvent");
		 System.out.println("eventName:" + eventID);
		 System.out.println("keyName:"   + keyName);
		 System.out.println("keyValue:"  + keyValue);
		 Map<String, String> eventMap = new HashMap<String, String>();
		 eventMap.put(keyName, keyValue);
		 TalkingDataGA.onEvent(eventID, eventMap);
	 }
	 
	 private static void createAccount() {
		
	}
	 private static void guestAccount() {
		
	}
	 private static void loginWithAccount(String accountID, String accountName) {
		 // The returned account object is kept in the shared AndroidPlatForm.account field and
		 // replaces any earlier one.
		 AndroidPlatForm.account = TDGAAccount.setAccount(accountID);
		 AndroidPlatForm.account.setAccountName(accountName);
	}
	 private static void bindAccount(String accountID, String accountName) {
		 // Does the same as loginWithAccount, but also marks the account type REGISTERED before
		 // the name is set.
		 AndroidPlatForm.account = TDGAAccount.setAccount(accountID);
		 AndroidPlatForm.account.setAccountType(TDGAAccount.AccountType.REGISTERED);
		 AndroidPlatForm.account.setAccountName(accountName);
	}
	 private static void createRole(String serverID) {
		 SimpleParamEvent("CreateRole", "创角区服", serverID);
	}
	 private static void levelProgress(String levelName) {
		 SimpleParamEvent("LevelProgress", "关卡名称", levelName);
	}
	 private static void guide(String guideName) {
		 SimpleParamEvent("Guide", "引导步骤", guideName);
	 }
	 private static void taskCompleted(String taskName) {
		 SimpleParamEvent("TaskCompleted", "任务名称", taskName);
	 }
	 private static void goldAdd(String goldAmount) {
		 SimpleParamEvent("GoldAdd", "金币产出", goldAmount);
	}
	 private static void goldSub(String goldAmount) {
		 SimpleParamEvent("GoldSub", "金币消耗", goldAmount);
	}
	 private static void cardDraw(String drawMode) {
		 SimpleParamEvent("CardDraw", "抽卡方式", drawMode);
	}
	 private static void vegieSummon(String vegieName) {
		 SimpleParamEvent("VegieSummon", "蔬菜名称", vegieName);
	}
	 private static void vegieLv(String vegieName) {
	}
	 private static void vegieStar(String vegieName) {
		 SimpleParamEvent("VegieStar", "蔬菜名称", vegieName);
	}
	 private static void vegieAdvance(String vegieName) {
		 SimpleParamEvent("VegieAdvance", "蔬菜名称", vegieName);
	}
	 private static void vegieSkillUp(String skillName) {
		 SimpleParamEvent("VegieSkillUp", "技能名称", skillName);
	}
	 private static void vegieFight(String fightLevel, String vegieName) {
		 // Unlike the other helpers, the key is not fixed: the fight level string is the key and
		 // the vegie name is the value.
		 SimpleParamEvent("VegieFight", fightLevel, vegieName);
	}
	 private static void levelRevival(String fightLevel) {
	}
	 private static void energySub(String enegyVal) {
		 SimpleParamEvent("EnergySub", "体力消耗", enegyVal);
	}
	 private static void vipLvUp(String vipLv, String fightLevel) {
		 Map<String, String> eventMap = new HashMap<String, String>();
		 eventMap.put("VIP等级", vipLv);
		 eventMap.put("战队等级", fightLevel);
		 TalkingDataGA.onEvent("VipLvUp", eventMap);
	}
	 
	 /**
	  * Removes every character outside 0-9 and parses what is left. For example, "-12" gives 12,
	  * "a1b2" gives 12, and a string with no digits gives 0. More digits than an int can hold make
	  * Integer.valueOf throw NumberFormatException, and a null str throws NullPointerException at
	  * matcher.
	  */
	 private static int getIntFromString(String str) {
		String dstr="[^0-9]";
		Pattern   p   =   Pattern.compile(dstr); 
		Matcher   m   =   p.matcher(str);//	匹配的结果    
		String tempStr = m.replaceAll(""); //	转换以后的字符串  
		if(tempStr.length() == 0)
			tempStr = "0";
		int ret = Integer.valueOf(tempStr); 
		System.out.println("tempint:" + ret);
		return ret;
	}
	 
	 /**
	  * Sends the same role record as the login report but does not use starttime: roleCTime and
	  * roleLevelMTime are both the current time in seconds.
	  */
	 public static void UCtongji()
     {
		try {
			 long nowTime = System.currentTimeMillis()/1000;
			 org.json.JSONObject json1 = new org.json.JSONObject();
			 json1.put("roleId", GameNetData.getMySelf().getUid());//角色id
			 json1.put("roleName", GameNetData.getMySelf().getName());
			 json1.put("roleLevel", GameNetData.getMySelf().getLevel());
			 json1.put("zoneId", GameNetData.curServerId);
			 json1.put("zoneName", GameNetData.curServerId+"区");
			 json1.put("roleCTime", nowTime);
			 json1.put("roleLevelMTime", nowTime);//角色升级时间
		
			 UCGameSDK.defaultSDK().submitExtendData("loginGameRole", json1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }
}
