/*
 * Carries one system notice as a subject, a message and a dataServer string, fixed once
 * constructed.
 */
package com.aries.extension.data;

public class SystemEventData {
	public final String subject;
	public final String message;
	public final String dataServer;
	public SystemEventData(String subject, String message, String dataServer) {
		this.subject = subject;
		this.message = message;
		this.dataServer = dataServer;
	}
}
