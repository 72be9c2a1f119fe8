/*
 * Saves and loads a GameSave in a named file in the app's private storage. It passes the stream to
 * the save's own save or load code and prints any IO error instead of throwing it.
 */
package com.fentera.veggiesol.uc;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import android.content.Context;

import com.fentera.GameEngine.GameSave;

/**
 * 存档读写，放在应用私有目录
 */
public class GameRecord {
	public static void saveGame(String name, GameSave gs) {
		try {
			// MODE_PRIVATE replaces any earlier file with the same name.
			DataOutputStream out = new DataOutputStream(MainActivity.getActivity().openFileOutput(name,
					Context.MODE_PRIVATE));
			gs.save(out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// 没有存档时保持原样
	public static void loadGame(String name, GameSave gs) {
		try {
			DataInputStream in = new DataInputStream(MainActivity.getActivity().openFileInput(name));
			gs.load(in);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
