/*
 * Drives one skeleton animation. init builds it from cached data and starts a looping action.
 * update positions the skeleton and advances the animation by the frame time. draw renders it into
 * the shared batch, so call draw after update, inside GameManager.render.
 */
package com.fentera.util.libgdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.fentera.GameEngine.GameManager;

public class SpineUtil {
	static SkeletonRenderer renderer = new SkeletonRenderer();
	Skeleton skeleton;
	AnimationState state;

	public void init(String json, String action) {
		SkeletonData d = SpineData.get(json);
		skeleton = new Skeleton(d);
		state = new AnimationState(new AnimationStateData(d));
		state.setAnimation(0, action, true);
	}

	public void setAction(String action, boolean loop, AnimationState.AnimationStateListener l) {
		// Replaces whatever plays on track 0; the listener is attached to the new entry only.
		state.setAnimation(0, action, loop).setListener(l);
	}

	// color为null时保持原色
	public void update(float x, float y, float scaleX, float scaleY, float rotation, boolean flipX, boolean flipY,
			Color color) {
		skeleton.setPosition(x, y);
		// Flipping negates the scale, so scaleX 1.5 with flipX gives -1.5.
		skeleton.setScale(flipX ? -scaleX : scaleX, flipY ? -scaleY : scaleY);
		skeleton.getRootBone().setRotation(rotation);
		if (color != null)
			skeleton.setColor(color);
		state.update(Gdx.graphics.getDeltaTime());
		state.apply(skeleton);
		// World transforms are updated after the animation is applied, so draw sees this frame's
		// pose.
		skeleton.updateWorldTransform();
	}

	public void draw() {
		renderer.draw(GameManager.batch, skeleton);
	}
}
