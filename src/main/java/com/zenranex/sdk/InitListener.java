/*
 * Receives the outcome of SDK initialisation, success or failure, each with an untyped payload.
 */
package com.zenranex.sdk;

public interface InitListener {
	public void onInitSuccess(Object object);

	public void onInitFailed(Object object);
}
