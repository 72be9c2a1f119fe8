/*
 * Maps a particle id to its asset path, for example 3 to particle/3.p. loadAssetManager only
 * queues the asset, so getParticle works only after AssetManager loading has finished.
 */
package com.fentera.game;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.fentera.util.libgdx.ResourceManager;

/**
 * 粒子特效 particle/<id>.p，图片在同目录
 */
public class Effect {
	static String path(int id) {
		return "particle/" + id + ".p";
	}

	public static void loadAssetManager(int id) {
		ResourceManager.assetManager.load(path(id), ParticleEffect.class);
	}

	public static ParticleEffect getParticle(int id) {
		return ResourceManager.assetManager.get(path(id), ParticleEffect.class);
	}
}
