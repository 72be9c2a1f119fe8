/*
 * Starts UCGameSDK and forwards payments to it, turning the SDK result into a success flag for a
 * PaymentListener. Both calls use MainActivity's activity, so they need MainActivity.onCreate to
 * have set it first.
 */
package com.fentera.technology;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

import com.fentera.support.pay.PaymentListener;
import com.fentera.veggiesol.uc.MainActivity;

/**
 * UC 初始化与计费
 */
public class PaymentOther {
	public static void initSDK() {
		try {
			UCGameSDK.defaultSDK().initSDK(MainActivity.getActivity(), new UCCallbackListener<String>() {
				@Override
				public void callback(int code, String msg) {
					System.out.println("UC初始化:" + code + " " + msg);
				}
			});
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
	}

	public void pay(int id, final String order, String roleId, int zoneId, final PaymentListener listener) {
		try {
			UCGameSDK.defaultSDK().pay(MainActivity.getActivity(), id, order, roleId, zoneId,
					new UCCallbackListener<String>() {
						@Override
						public void callback(int code, String msg) {
							// Only code 0 counts as success; the listener gets the order that was
							// passed in, not one from the SDK.
							listener.notify(code == 0, order);
						}
					});
		} catch (UCCallbackListenerNullException e) {
			// If the SDK throws here, the error is only printed and the listener is not notified.
			e.printStackTrace();
		}
	}
}
