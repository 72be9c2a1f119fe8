/*
 * Shows a text-input dialog for a code of the given type, asks the server to check it through
 * Request, and reports the outcome to the listener. The dialog is built on the Android UI thread.
 * Network outcomes therefore reach the listener on the game thread, while an empty code is
 * reported at once on the UI thread.
 */
package com.fentera.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.net.NetDelegate;
import com.net.Request;
import com.protocol.AckBean;

/**
 * 特权码输入框，由游戏服务器校验
 */
public class RegistCode {
	public static void inputRegistCode(final Activity act, final String type, final RegistListener listener) {
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final EditText text = new EditText(act);
				// Cancel only closes the dialog, and the listener is never called.
				new AlertDialog.Builder(act).setTitle("特权码").setView(text)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Whitespace is trimmed, so a code made only of spaces counts as
								// empty.
								String code = text.getText().toString().trim();
								// 空码直接拒绝，不发请求
								if (code.length() == 0) {
									listener.notify(false, type);
									return;
								}
								Request req = new Request(17, new NetDelegate() {
									@Override
									public boolean callBack(AckBean ack) {
										// Any reply without an error key counts as success; the
										// ack's content is not inspected.
										listener.notify(true, type);
										return true;
									}

									@Override
									public boolean callBackFailure(Request req) {
										listener.notify(false, type);
										return false;
									}

									@Override
									public boolean callBackFailure(int protocolId, String msg) {
										listener.notify(false, type);
										return false;
									}
								});
								req.put("type", type);
								req.put("code", code);
								req.send();
							}
						}).setNegativeButton("取消", null).show();
			}
		});
	}
}
