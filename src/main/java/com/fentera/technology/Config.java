/*
 * Global switches, and the server address that Request.send posts every request to.
 */
package com.fentera.technology;

public class Config {
	public static boolean bLibao = true;// 礼包
	public static boolean bTongji = true;// 统计
	public static String TeQuanMa = "tequanma";// 特权码类型
	// 游戏服务器地址，运行时指向本机
	public static String serverUrl = "http://127.0.0.1:8080/";
}
