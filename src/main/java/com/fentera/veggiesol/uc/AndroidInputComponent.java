/*
 * Builds one single-line, white-text field inside a LinearLayout placed at an absolute pixel
 * position and size, attaches it to the game layout, and reads its text back. init must run before
 * show or getText, because both use the layout and text fields that only init creates.
 */
package com.fentera.veggiesol.uc;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fentera.util.ui.CCEditeText;

public class AndroidInputComponent extends CCEditeText{
	static final int defaultFont=12;
	LinearLayout layout;
	EditText text;
	
	public AndroidInputComponent( Context context){
	}

	@Override
	public void init(int x, int y, int w, int h){
		text = new EditText(MainActivity.getActivity().getContext());//获得上下文
		text.setBackgroundColor(Color.RED);
		text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		//设置输入框空白了
		text.setBackgroundColor(Color.TRANSPARENT);
		//左对齐
		text.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		//设置为单行
		text.setSingleLine(true);
		//设置字体颜色
		text.setTextColor(Color.WHITE);
		//边界微调
		text.setPadding(2, 0, 2, 0);
		//创建整体布局
		layout = new LinearLayout(MainActivity.getActivity().getContext());
		//整体布局设置位置
		layout.setLayoutParams(new AbsoluteLayout.LayoutParams(w, h, x, y));
		//设置字体
		text.setTextSize(defaultFont);
		//整体布局中添加text
		layout.addView(text);
	}
	
	@Override
	public void show(){
		MainActivity.getGameLayout().addView(layout);
	}
	
	@Override
	public String getText(){
		return text.getText().toString();
	}
}
