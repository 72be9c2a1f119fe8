/*
 * Marker type passed to Platform.channelExit; it declares no methods.
 */
package com.fentera.support.pay;

public interface DialogListener {
}
