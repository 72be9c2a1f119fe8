/*
 * Told whether a payment succeeded, along with the order it was made for.
 */
package com.fentera.support.pay;

public interface PaymentListener {
	void notify(boolean isSuccess, String order);
}
