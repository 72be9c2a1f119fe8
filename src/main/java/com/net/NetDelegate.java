/*
 * Reply callbacks that Request runs on the game thread.
 */
package com.net;

import com.protocol.AckBean;

public interface NetDelegate {
	boolean callBack(AckBean ack);

	boolean callBackFailure(Request req);

	boolean callBackFailure(int protocolId, String msg);
}
