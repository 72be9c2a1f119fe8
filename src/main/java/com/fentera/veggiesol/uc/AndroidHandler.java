/*
 * Moves edit-box work onto the main thread: send creates and shows one edit component per row of a
 * position table, and clear empties the game layout. Each call builds a Handler on the main looper
 * and sends it an empty Message, so the work runs later on the UI thread rather than in the
 * caller.
 */
package com.fentera.veggiesol.uc;

import android.os.Handler;
import android.os.Message;

import com.fentera.util.platform.Platform;
import com.fentera.util.ui.CCEditeText;
import com.fentera.util.ui.handler;

public class AndroidHandler extends handler{
	
	public AndroidHandler(){
	}
	
	//输入框的XY坐标，以及输入框的长宽
	public void send(int index, int[][] postion){
		Handler hand =new Handler(MainActivity.getActivity().getContext().getMainLooper()){
			@Override
			public void handleMessage( Message msg){
				//对每个对象进行初始化
				for(int i=0; i<postion.length; i++){
					CCEditeText temp = Platform.platform.getEditText();
					temp.init(postion[i][0], postion[i][1], postion[i][2], postion[i][3]);
					temp.show();
				}
			}
		};
		Message mess = new Message();
		hand.sendMessage(mess);
	}

	@Override
	public void clear() {
		Handler hand =new Handler(MainActivity.getActivity().getContext().getMainLooper()){
			@Override
			public void handleMessage( Message msg){
				//移除所有输入框
				MainActivity.getGameLayout().removeAllViews();
			}
		};
		Message mess = new Message();
		hand.sendMessage(mess);
	}
}
