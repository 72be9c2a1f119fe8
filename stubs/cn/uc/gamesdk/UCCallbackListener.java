// 替身：UC 游戏 SDK（登录与计费服务，此处不可得）的回调接口
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
	void callback(int statusCode, T data);
}
