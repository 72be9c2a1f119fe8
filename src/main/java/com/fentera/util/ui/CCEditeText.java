/*
 * Text field placed by x, y, width and height, then shown and read.
 */
package com.fentera.util.ui;

/**
 * 输入框，由平台创建
 */
public abstract class CCEditeText {
	public abstract void init(int x, int y, int w, int h);

	public abstract void show();

	public abstract String getText();
}
