/*
 * Hands out pooled copies of particle effects and draws them into the shared batch.
 */
package com.fentera.util.libgdx;

import java.util.HashMap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.fentera.GameEngine.GameManager;

public class ParticleUtil {
	// 每个原型一个池
	static HashMap<ParticleEffect, ParticleEffectPool> pools = new HashMap<ParticleEffect, ParticleEffectPool>();

	public static ParticleEffect getParticleFromPool(ParticleEffect pe) {
		ParticleEffectPool pool = pools.get(pe);
		if (pool == null) {
			// Starts with room for 1 and keeps at most 8 freed effects for reuse.
			pool = new ParticleEffectPool(pe, 1, 8);
			pools.put(pe, pool);
		}
		return pool.obtain();
	}

	public static void scaleEffect(ParticleEffect pe, float scale) {
		pe.scaleEffect(scale);
	}

	public static void update(ParticleEffect pe) {
		// Draw also advances the effect by the frame's delta time, so call it once per frame
		// inside GameManager.render.
		pe.draw(GameManager.batch, Gdx.graphics.getDeltaTime());
	}
}
