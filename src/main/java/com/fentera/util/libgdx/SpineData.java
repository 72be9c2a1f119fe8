/*
 * Queues and unloads skeleton atlases through the shared AssetManager, and builds each skeleton
 * only once, after its atlas has loaded.
 */
package com.fentera.util.libgdx;

import java.util.HashMap;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;

/**
 * 骨骼动画数据：json旁同名atlas走AssetManager，SkeletonData按路径缓存
 */
public class SpineData {
	static HashMap<String, SkeletonData> datas = new HashMap<String, SkeletonData>();

	static String atlas(String json) {
		// For example, spine/UI_bubble_small.json becomes spine/UI_bubble_small.atlas.
		return json.replace(".json", ".atlas");
	}

	public static void load(String json) {
		ResourceManager.assetManager.load(atlas(json), TextureAtlas.class);
	}

	public static void unload(String json) {
		// The cached skeleton is dropped too, so a later get rebuilds it from a freshly loaded
		// atlas.
		datas.remove(json);
		ResourceManager.assetManager.unload(atlas(json));
	}

	static SkeletonData get(String json) {
		SkeletonData d = datas.get(json);
		if (d == null) {
			d = new SkeletonJson(ResourceManager.assetManager.get(atlas(json), TextureAtlas.class))
					.readSkeletonData(ResourceManager.getFile(json));
			datas.put(json, d);
		}
		return d;
	}
}
