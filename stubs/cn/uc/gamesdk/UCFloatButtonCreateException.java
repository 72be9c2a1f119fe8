// 替身：UC 游戏 SDK 的异常，悬浮按钮建不成（SDK未初始化）时抛出
package cn.uc.gamesdk;

public class UCFloatButtonCreateException extends Exception {
}
