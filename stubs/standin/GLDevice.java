// 替身：GL设备及其渲染线程（此机没有GL）。GL20为代理：返回0/false/null，glGen*/glCreate*发递增id，
// 只有编译/链接状态写1；代GL线程调onSurfaceChanged一次、每帧onDrawFrame
package standin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

public class GLDevice {
	static int ids;
	static GL10 gl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[] { GL10.class },
			new InvocationHandler() {
				@Override
				public Object invoke(Object p, Method m, Object[] a) {
					return null;
				}
			});

	public static void start() {
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[] { GL20.class },
				new InvocationHandler() {
					@Override
					public Object invoke(Object p, Method m, Object[] a) {
						String n = m.getName();
						Class<?> r = m.getReturnType();
						if (n.startsWith("glGen") || n.startsWith("glCreate")) {
							if (r == int.class)
								return ++ids;
							IntBuffer buf = (IntBuffer) a[a.length - 1];
							for (int i = buf.position(); i < buf.limit(); i++)
								buf.put(i, ++ids);
						} else if (a != null && a.length == 3 && a[2] instanceof IntBuffer
								&& (a[1].equals(GL20.GL_COMPILE_STATUS) || a[1].equals(GL20.GL_LINK_STATUS)))
							((IntBuffer) a[2]).put(0, 1);
						// Calls not matched above answer 0, false or null, so
						// glCheckFramebufferStatus, for example, gives 0 instead of
						// GL_FRAMEBUFFER_COMPLETE as a real device would.
						return r == int.class ? (Object) 0 : r == boolean.class ? (Object) false
								: r == float.class ? (Object) 0f : null;
					}
				});
		((AndroidGraphics) Gdx.graphics).onSurfaceChanged(gl10, 960, 640);
	}

	public static void frame() {
		((AndroidGraphics) Gdx.graphics).onDrawFrame(gl10);
	}
}
