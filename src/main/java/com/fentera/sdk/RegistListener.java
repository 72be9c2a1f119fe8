/*
 * Receives the result of a code check, together with the code type.
 */
package com.fentera.sdk;

public interface RegistListener {
	void notify(boolean isSuccess, String type);
}
