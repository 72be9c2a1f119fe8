/*
 * Holds the AssetManager shared by all loaders, which GameManager.create creates, and opens
 * packaged internal files by path.
 */
package com.fentera.util.libgdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;

public class ResourceManager {
	public static AssetManager assetManager;

	public static FileHandle getFile(String path) {
		return Gdx.files.internal(path);
	}
}
