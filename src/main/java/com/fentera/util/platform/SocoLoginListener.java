/*
 * Reports whether a login succeeded, with a message.
 */
package com.fentera.util.platform;

public interface SocoLoginListener {
	void loginNotify(boolean isSuccess, String msg);
}
