/*
 * Builds a tree of controls from a json layout, loads the root's texture atlas, and resolves each
 * node's image region. When drawing and hit-testing, it scales positions and sizes from the design
 * size to the screen. Call loadAllTextureAtlas on the root, let loading finish, then call init
 * before paint. Touches reach a Module only through a listener added with addUITouchListener.
 */
package com.fentera.util.ui;

import java.util.ArrayList;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.util.libgdx.ResourceManager;

/**
 * UI控件树，读自json布局：根节点有atlas；每个节点name,x,y,width,height（设计尺寸960x640，y向上），
 * 可选image（图集区域名）、visible、children
 */
public class Component {
	String name, image, atlas;
	float x, y, width, height;
	boolean visible = true;
	ArrayList<Component> children = new ArrayList<Component>();
	TextureRegion region;
	Module listener;

	public static Component load(FileHandle file) {
		JsonValue root = new JsonReader().parse(file);
		Component c = make(root);
		// Only the root records an atlas, resolved next to the json file. Children keep null, so
		// the atlas calls belong on the root.
		c.atlas = file.sibling(root.getString("atlas")).path();
		return c;
	}

	static Component make(JsonValue v) {
		// Nodes with an image become CCImageView. name, x, y, width and height are required, and a
		// missing one makes parsing throw.
		Component c = v.has("image") ? new CCImageView() : new Component();
		c.name = v.getString("name");
		c.x = v.getFloat("x");
		c.y = v.getFloat("y");
		c.width = v.getFloat("width");
		c.height = v.getFloat("height");
		c.image = v.getString("image", null);
		c.visible = v.getBoolean("visible", true);
		if (v.has("children"))
			for (JsonValue ch = v.get("children").child; ch != null; ch = ch.next)
				c.children.add(make(ch));
		return c;
	}

	public void loadAllTextureAtlas(boolean finish) {
		ResourceManager.assetManager.load(atlas, TextureAtlas.class);
		// With finish false the atlas is only queued, and init must wait until the AssetManager
		// has loaded it.
		if (finish)
			ResourceManager.assetManager.finishLoading();
	}

	public void unLoadAllTextureAtlas() {
		ResourceManager.assetManager.unload(atlas);
	}

	// 图集加载完后取各图片区域
	public void init() {
		init(ResourceManager.assetManager.get(atlas, TextureAtlas.class));
	}

	void init(TextureAtlas ta) {
		// An image name not found in the atlas leaves region null, and the node then draws nothing
		// of its own.
		if (image != null)
			region = ta.findRegion(image);
		for (Component c : children)
			c.init(ta);
	}

	public void addUITouchListener(Module m) {
		listener = m;
	}

	// 深度优先查找，含自身
	public Component getComponent(String n) {
		// The first match in pre-order wins, so with duplicate names the one nearer the front is
		// returned.
		if (n.equals(name))
			return this;
		for (Component c : children) {
			Component r = c.getComponent(n);
			if (r != null)
				return r;
		}
		return null;
	}

	public float getX() {
		// On a 1280x720 screen the factor is 1.125, so a design x of 100 becomes 112.5.
		return x * (1 + getAzoom());
	}

	public float getY() {
		return y * (1 + getAzoom());
	}

	public float getWidth() {
		return width * (1 + getAzoom());
	}

	public float getHeight() {
		return height * (1 + getAzoom());
	}

	public void setVisible(boolean v) {
		visible = v;
	}

	public boolean isVisible() {
		return visible;
	}

	public void paint() {
		// Hiding a node hides its whole subtree.
		if (!visible)
			return;
		if (region != null)
			GameManager.batch.draw(region, getX(), getY(), getWidth(), getHeight());
		// Children draw after their parent, so they appear on top of it.
		for (Component c : children)
			c.paint();
	}

	public void onTouchEvent(MotionEvent event) {
		// No hit test happens here; the caller decides which control was touched.
		if (listener != null)
			listener.onUITouchEvent(this, event);
	}

	// 相对设计尺寸的缩放增量
	public static float getAzoom() {
		// Taking the smaller ratio keeps the layout inside the screen: 1920x1080 gives min(2,
		// 1.6875) - 1 = 0.6875.
		return Math.min(Gdx.graphics.getWidth() / 960f, Gdx.graphics.getHeight() / 640f) - 1;
	}
}
