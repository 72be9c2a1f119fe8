// 替身：UC 游戏 SDK 的异常，监听为null时抛出
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {
}
