/*
 * Reports whether a payment succeeded or failed, each with an order info string.
 */
package com.zenranex.sdk;

public interface PayListener {
	public void onPaySuccess(String orderInfo);

	public void onPayFailed(String orderInfo);
}
