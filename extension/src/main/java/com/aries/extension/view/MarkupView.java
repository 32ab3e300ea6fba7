/*
 * A Spring view that sends one fixed HTML string as the whole response with status 200. The static
 * writer sets the length, status and body, so controllers can also call it directly without
 * building a view.
 */
package com.aries.extension.view;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.view.AbstractView;

public class MarkupView extends AbstractView {
	
	private String html;
	public MarkupView(String html) { 
		super.setContentType("text/html;charset=utf-8"); 
		this.html = html; 
	}
	protected void renderMergedOutputModel(Map<String, Object> model, HttpServletRequest request, HttpServletResponse response) {
		setResponseContentType(request, response);
		setResponseData(response, html);
	}
	
	public static void setResponseData(HttpServletResponse response, String html) {
		// Content-Length counts UTF-8 bytes, not characters, matching the charset set in the
		// constructor. For example, "é" is one character but two bytes.
		response.setContentLength(html.getBytes(StandardCharsets.UTF_8).length);
		response.setStatus(HttpServletResponse.SC_OK);
		try {
			// The writer is closed after flushing, so nothing further can be written to this
			// response.
			response.getWriter().write(html);
			response.getWriter().flush();
			response.getWriter().close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
