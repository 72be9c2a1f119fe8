/*
 * Implements the Platform hooks on Android by forwarding most work to MainActivity's activity:
 * device info, toasts, save files, payment and reward dialogs, web pages, and login and exit
 * through UCGameSDK. Calls that touch the UI or the SDK are posted with runOnUiThread or a Handler
 * so that they run on the main thread. The only reused state is the class loader, which is created
 * on the first getClassLoader call and returned on every later call. A successful socoLogin also
 * creates and then shows the SDK float button.
 */
package com.fentera.veggiesol.uc;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;

import com.fentera.GameEngine.GameSave;
import com.fentera.sdk.RegistCode;
import com.fentera.sdk.RegistListener;
import com.fentera.support.pay.DialogListener;
import com.fentera.support.pay.PaymentListener;
import com.fentera.support.reward.RewardListener;
import com.fentera.technology.Config;
import com.fentera.technology.PaymentOther;
import com.fentera.technology.TalkingGameStat;
import com.fentera.util.platform.Platform;
import com.fentera.util.platform.SocoLoginListener;
import com.fentera.util.ui.CCEditeText;
import com.fentera.util.ui.handler;
import com.tendcloud.tenddata.TDGAAccount;

import dalvik.system.DexClassLoader;

/**
 * 类描述： Android平台接口实现，一些平台相关的方法，如支付、分享，及一些第三方库的集成，都
 * 写在这里，方法实现参照其父类Platform
 */
public class AndroidPlatForm extends Platform {
	protected ClassLoader loader;
	public static TDGAAccount account;
	boolean isdonglu = false;
	Bundle payInfo;
	// 支持UC
	public int getPaltForm() {
		return 1;
	}

	// 这里我们的返回都是中文，这个需要再改进
	public String getSystemLang() {
		return "zh";
	}

	// 这个方法用来检查是否具有足够的内存或者是空间
	public String displayAvailMemory() {
		ActivityManager activityManager = (ActivityManager) MainActivity
				.getActivity().getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(outInfo);
		// availMem is in bytes, and shifting right by 10 divides by 1024 to give kilobytes; for
		// example, 2097152 bytes returns "2048".
		return String.valueOf(outInfo.availMem >> 10); // shift 10位
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that constructs this object, so
	 * toasts appear on that thread. Constructing this class on a thread without a looper throws.
	 */
	private Handler toastHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			Toast.makeText(MainActivity.getActivity(), (String) msg.obj,
					Toast.LENGTH_SHORT).show();
		};
	};

	// 在界面上展示一个ToastShow
	public void showToast(String str) {
		Message msg = new Message();
		msg.obj = str;
		toastHandler.sendMessage(msg);
	}

	@Override
	public boolean isPriceEnable(String price) {
		return true;
	}

	@Override
	public void pay(int id, String order, int promotion, PaymentListener listener) {

	}

	// 购买物品id、订单号、角色id、区域id，listener
	public void pay(int id, String order, String roleId, int ZoneId,
			PaymentListener listener) {
		// The result reaches the listener through the activity's payment object, not through this
		// class.
		MainActivity.getActivity().payment
				.pay(id, order, roleId, ZoneId, listener);
	}

	@Override
	public boolean isRewardEnable() {
		return Config.bLibao;
	}

	@Override
	public void inputRewardKey(final RewardListener listener) {
		// Opens the code-entry dialog using Config.TeQuanMa and passes the success flag and type
		// to the caller's listener unchanged.
		RegistCode.inputRegistCode(MainActivity.getActivity(),
				Config.TeQuanMa, new RegistListener() {
					@Override
					public void notify(boolean isSuccess, String type) {
						listener.notify(isSuccess, type);
					}
				});

	}

	@Override
	public void collectUserData(String eventName, String[] params) {
		if (Config.bTongji)
			TalkingGameStat.collectTalkingGame(eventName, params);
	}

	public String getSaveDataName(GameSave gs) {
		String scRecoderName = gs.getSaveDataName();
		// Keeps only the text after the last slash. If there is no slash, pos is -1 and
		// substring(0) keeps the whole name; for example, "data/save1" becomes "v2sc-save1".
		int pos = scRecoderName.lastIndexOf("/");
		scRecoderName = scRecoderName.substring(pos + 1);
		return "v2sc-" + scRecoderName;
	}

	@Override
	public boolean saveGame(GameSave gs) {
		// Returns true whatever GameRecord.saveGame does, so callers cannot detect a failed save
		// from this result.
		GameRecord.saveGame(getSaveDataName(gs), gs);
		return true;
	}

	@Override
	public boolean loadGame(GameSave gs) {
		GameRecord.loadGame(getSaveDataName(gs), gs);
		return true;
	}

	@Override
	public long getServerTime() {
		// This is the device clock, so changing the phone's time changes what callers receive.
		return System.currentTimeMillis();
	}

	@Override
	public boolean isMoreGame() {
		return false;
	}

	@Override
	public void clickMoreGame() {

	}

	@Override
	public boolean isChannelExit() {
		return true;
	}

	@Override
	public void channelExit(final DialogListener listener) {
		MainActivity.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {

			}
		});
	}

	@Override
	public CCEditeText getEditText() {
		// The constructor shown ignores this context, and init fetches its own context from
		// MainActivity.
		return new AndroidInputComponent(MainActivity.getActivity()
				.getContext());
	}

	@Override
	public handler getHandler() {
		return new AndroidHandler();
	}

	@Override
	public void showVedio(String name) {
		MainActivity.playVideo(name);
	}

	public String getClientVersion() {
		String re = null;
		// On any exception, such as the package not being found, the version falls back to
		// "1.0.0".
		try {
			PackageManager manager = MainActivity.getActivity()
					.getPackageManager();
			PackageInfo info = manager.getPackageInfo(MainActivity
					.getActivity().getPackageName(), 0);
			re = info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			re = "1.0.0"; // 如果有问题、直接使用最原始的版本
		}
		return re;
	}

	/**
	 * After the first call, the cached loader is returned whatever jarName holds. Only jarName[0]
	 * of the first call is ever loaded, and an empty array throws. Optimized dex output goes to
	 * the app data directory, no native library path is given, and the parent is the thread's
	 * context loader.
	 */
	public ClassLoader getClassLoader(String[] jarName) {
		if (loader != null) {
			return loader;
		} else {
			String dexOutputDir = MainActivity.getActivity()
					.getApplicationInfo().dataDir; // 取得应用数据目录
			System.out.println("dexOutputDir=" + dexOutputDir);
			loader = new DexClassLoader(jarName[0], dexOutputDir,
					null, Thread.currentThread().getContextClassLoader());
			return loader;
		}
	}

	public void exit() {
		MainActivity.getActivity().runOnUiThread(new Runnable() {
			public void run() {
				// The activity finishes and the process ends only when the SDK reports status
				// -702. Any other status leaves the game running.
				UCGameSDK.defaultSDK().exitSDK(MainActivity.getActivity(),
						new UCCallbackListener<String>() {
							public void callback(int statusCode, String data) {
								if (-702 == statusCode) {
									// 杀掉该应用进程
									MainActivity.getActivity().finish();
									System.exit(0);
								}
							}
						});
			}
		});
	}

	public void kaiwangye(String url) {
		// The system chooses an app that can view the URI, and startActivity throws if none can.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		MainActivity.getActivity().startActivity(intent);
	}

	public void kaiwangyeInApp(String url) {
		System.out.println(url);
		Intent intent = new Intent();
		// 为Intent设置Action属性
		intent.setAction("agile.intent.action.WEBVIEW");
		// 设置参数
		Bundle bundle = new Bundle();
		bundle.putString("webViewLoadUrl", url);
		intent.putExtras(bundle);
		MainActivity.getActivity().startActivity(intent);
	}

	public int getLoginType() {
		return 1;
	}

	public String osVerstion() {
		return Build.VERSION.RELEASE;
	}

	public String deviceNo() {
		return Build.MODEL;
	}

	public int getChannelCode() {
		return 6;
	}

	public void socoLogin(final SocoLoginListener listener) {
		MainActivity.getActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// The SDK login is started from the UI thread, and the listener receives the
				// outcome asynchronously from the callback.
				try {
					UCGameSDK.defaultSDK().login(MainActivity.getActivity(),
							new UCCallbackListener<String>() {

								@Override
								public void callback(int statusCode, String data) {
									// 登录成功
									if (statusCode == 0) {
										// Builds JSON with an empty uid and the SDK session id as
										// the token, for example {"uid":"","token":"abc"}.
										String msg1 = "{\"uid\":\""
												+ ""
												+ "\",\"token\":\""
												+ UCGameSDK.defaultSDK().getSid() + "\"}";

										System.out.println("msg1=" + msg1);
										listener.loginNotify(true, msg1);	
										// Both helpers post to the UI thread in this order, so the
										// button is created before the request to show it runs.
										ucSdkCreateFloatButton();
										ucSdkShowFloatButton();
									}
				
									// SDK未初始化
									else if (statusCode == -10) {
										listener.loginNotify(false, "没有初始化");
										PaymentOther.initSDK();
									}
									// 取消或失败
									else
										listener.loginNotify(false, data);
								}

							});

				} catch (UCCallbackListenerNullException e) {

					e.printStackTrace();
				}
			}
		});
	}

	private String verifyGameUser(String u, String p) {
		String token = "";
		if (u.equals(p))
			token = "0c3b8357-2b24-4b2f-97d9-c14ff687bd6d113550";
		return token;
	}

	public boolean useServerOrderId() {
		return true;
	}

	/**
	 * The same length, 32, is returned for every payId.
	 */
	public int getOrderIdLen(int payId) {
		return 32;
	}
	
	public void ucSdkCreateFloatButton() {
		MainActivity.getActivity().runOnUiThread(new Runnable() {
			public void run() {
				try {
					System.out.println("22222222222222222222");
					UCGameSDK.defaultSDK().createFloatButton(
							MainActivity.getActivity(),
							new UCCallbackListener<String>() {

								@Override
								public void callback(int statusCode, String data) {
									System.out.println("111111111111111111");
								}
							});
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				} catch (UCFloatButtonCreateException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 显示SDK悬浮按钮
	 */
	public void ucSdkShowFloatButton() {
		MainActivity.getActivity().runOnUiThread(new Runnable() {
			public void run() {
				try {
					// Showing is requested whether or not the earlier creation succeeded, and only
					// the null-listener exception is caught.
					UCGameSDK.defaultSDK().showFloatButton(
							MainActivity.getActivity(), 100, 50, true);
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}
			}
		});
	}

}
