/*
 * Plays audio from internal files: one music stream at a time, and sound effects cached by path so
 * each file is loaded only once.
 */
package com.fentera.util.libgdx;

import java.util.HashMap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class AudioUtil {
	static Music music;
	static HashMap<String, Sound> sounds = new HashMap<String, Sound>();

	// 停掉上一首再播
	public static void PlayMusic(String file, boolean loop) {
		if (music != null)
			music.dispose();
		music = Gdx.audio.newMusic(ResourceManager.getFile(file));
		music.setLooping(loop);
		music.play();
	}

	public static void PlaySound(String file) {
		Sound s = sounds.get(file);
		if (s == null) {
			s = Gdx.audio.newSound(ResourceManager.getFile(file));
			sounds.put(file, s);
		}
		s.play();
	}
}
