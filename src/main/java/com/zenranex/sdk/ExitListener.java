/*
 * Two exit callbacks, onNo3rdExit and onExit, through which an exit request reports back.
 */
package com.zenranex.sdk;

public interface ExitListener {
	public void onNo3rdExit();

	public void onExit();
}
