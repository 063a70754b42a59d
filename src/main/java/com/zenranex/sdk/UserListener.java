/*
 * Login success with a User, login failure, and logout, each with an untyped extra.
 */
package com.zenranex.sdk;

public interface UserListener {
	public void onLoginSuccess(User user, Object object);

	public void onLoginFailed(Object object);

	public void onLogout(Object object);
}
