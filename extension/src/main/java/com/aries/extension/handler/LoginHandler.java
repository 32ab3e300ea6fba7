/*
 * Login contract: build a redirect from host and SSO token, or turn account and password into
 * UserData.
 */
package com.aries.extension.handler;

import com.aries.extension.data.UserData;

public interface LoginHandler {
	
	public abstract String redirect(String host, String ssoToken);

	public abstract UserData preHandle(String account, String password);
}
