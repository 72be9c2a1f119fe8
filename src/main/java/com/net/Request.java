/*
 * Collects key-value pairs into a json body that always includes protocolId, and parses the whole
 * reply as json. On the game thread, a reply with an error key goes to callBackFailure with the
 * protocol id and message. Any other reply goes to callBack. Any exception while connecting or
 * parsing goes to callBackFailure with the request itself.
 */
package com.net;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

import com.badlogic.gdx.Gdx;
import com.fentera.technology.Config;
import com.protocol.AckBean;

/**
 * 游戏服务器请求：另起线程POST json，回复在游戏线程交给delegate
 */
public class Request {
	int protocolId;
	NetDelegate delegate;
	JSONObject json = new JSONObject();

	public Request(int protocolId, NetDelegate d) {
		this.protocolId = protocolId;
		delegate = d;
		put("protocolId", protocolId);
	}

	public void put(String key, Object value) {
		try {
			// A JSON error is only printed, so that key is left out of the body.
			json.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void send() {
		new Thread() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(Config.serverUrl).openConnection();
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
					OutputStream out = conn.getOutputStream();
					out.write(json.toString().getBytes("UTF-8"));
					out.close();
					// The \\A delimiter makes next() return the whole body; an empty body throws
					// and ends in the failure branch.
					Scanner in = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A");
					final JSONObject ack = new JSONObject(in.next());
					in.close();
					reply(new Runnable() {
						@Override
						public void run() {
							if (ack.has("error"))
								delegate.callBackFailure(protocolId, ack.optString("error"));
							else
								delegate.callBack(new AckBean(ack));
						}
					});
				} catch (Exception e) {// 连不上或回复不对
					e.printStackTrace();
					reply(new Runnable() {
						@Override
						public void run() {
							delegate.callBackFailure(Request.this);
						}
					});
				}
			}
		}.start();
	}

	// 无delegate时不理会回复
	void reply(Runnable r) {
		if (delegate != null)
			Gdx.app.postRunnable(r);
	}
}
