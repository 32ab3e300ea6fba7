/*
 * Contract for deriving a UserData account from an incoming HttpServletRequest through preHandle.
 */
package com.aries.extension.handler;

import com.aries.extension.data.UserData;

import javax.servlet.http.HttpServletRequest;

public interface SSOLoginHandler {
	public UserData preHandle(HttpServletRequest request);
}
