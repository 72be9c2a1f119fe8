// 替身：UC 游戏 SDK（登录、计费、悬浮按钮、角色数据、退出框）。不联网；计费一律答未付。
package cn.uc.gamesdk;

import java.util.UUID;

import org.json.JSONObject;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class UCGameSDK {
	static UCGameSDK sdk = new UCGameSDK();
	// 只有测试自己的调用可置为已付
	public static boolean paid;
	public boolean inited, floatCreated, floatShown;
	public String extendType;// 最近一次角色数据
	public JSONObject extendData;
	String sid;

	public static UCGameSDK defaultSDK() {
		return sdk;
	}

	static void check(Object listener) throws UCCallbackListenerNullException {
		if (listener == null)
			throw new UCCallbackListenerNullException();
	}

	public void initSDK(Context ctx, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		inited = true;
		listener.callback(0, "init");
	}

	// 未初始化答-10，否则出登录框：登录得新会话，取消答-1
	public void login(Context ctx, final UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		if (!inited) {
			listener.callback(-10, "not init");
			return;
		}
		new AlertDialog.Builder(ctx).setMessage("登录UC账号")
				.setPositiveButton("登录", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						sid = UUID.randomUUID().toString();
						listener.callback(0, sid);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.callback(-1, "cancel");
					}
				}).show();
	}

	public String getSid() {
		return sid;
	}

	public void createFloatButton(Activity act, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		check(listener);
		if (!inited)
			throw new UCFloatButtonCreateException();
		floatCreated = true;
		listener.callback(0, null);
	}

	/**
	 * x, y and act are ignored here; the UC SDK uses x and y to place the button.
	 */
	public void showFloatButton(Activity act, double x, double y, boolean show) throws UCCallbackListenerNullException {
		floatShown = floatCreated && show;
	}

	/**
	 * Only keeps the latest type and data for tests to read; the UC SDK sends role data on to its
	 * servers.
	 */
	public void submitExtendData(String type, JSONObject data) {
		extendType = type;
		extendData = data;
	}

	// 退出框：退出-702，取消-703
	public void exitSDK(Activity act, final UCCallbackListener<String> listener) {
		new AlertDialog.Builder(act).setMessage("退出游戏？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.callback(-702, "exit");
					}
				}).setNegativeButton("继续游戏", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.callback(-703, "cancel");
					}
				}).show();
	}

	public void pay(Context ctx, int id, String order, String roleId, int zoneId, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		check(listener);
		listener.callback(paid ? 0 : -500, order);
	}
}
