/*
 * Drives the PluginStarter interceptor directly with mock requests, giving each instance its own
 * application.properties through the thread's context class loader. Configuration and handler
 * errors are expected to make preHandle return false and write an error page; template problems
 * are expected to show only once the view is rendered. The helper render runs preHandle,
 * postHandle and then the view's render, the order a dispatch would use.
 */
package com.aries.extension.starter;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.params.provider.Arguments.arguments;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.ModelAndView;

class PluginStarterTest {

	/**
	 * Property lines end in a newline so they can be concatenated into one file's text.
	 */
	static final String PAGE_URL = "aries.main.url=/plugin/page\n";
	static final String TPL = "aries.main.tpl=templates/plugin_error.vm\n";
	static final String MISSING_TPL = "aries.main.tpl=templates/missing.vm\n";

	/**
	 * Offers one ModelAndView method and one String method so a case can pick either return type;
	 * PlainController has the same page method without the required base class.
	 */
	static class PageController extends PluginController {
		public ModelAndView page() { return new ModelAndView("plugin/page"); }
		public String text() { return "text"; }
	}

	static class PlainController {
		public ModelAndView page() { return new ModelAndView("plugin/page"); }
	}

	/**
	 * A static temp directory is shared by the whole class, so starter makes a fresh subdirectory
	 * on each call to keep the files apart.
	 */
	@TempDir
	static Path root;

	/**
	 * Each case gives the properties text (null for no file), the request URI, the handler and the
	 * message expected on the error page.
	 */
	static Stream<Arguments> refusedBeforeTheHandler() throws Exception {
		HandlerMethod page = new HandlerMethod(new PageController(), "page");
		return Stream.of(
				arguments(null, "/plugin/page", page, "'application.properties' does not exist or is invalid."),
				arguments(TPL, "/plugin/page", page, "The 'mainUrl' property is required."),
				arguments("aries.main.url=/page\n", "/page", page, "The 'mainUrl' property must begin with '/plugin'."),
				arguments(PAGE_URL + TPL, "/plugin/page", new HandlerMethod(new PlainController(), "page"),
						"The class of the '/plugin/page' handler method must inherit from 'PluginController'."),
				arguments(PAGE_URL + TPL, "/plugin/page", new HandlerMethod(new PageController(), "text"),
						"The response type for the '/plugin/page' handler method is the ModelAndView class."),
				arguments(PAGE_URL + TPL, "/plugin/other", page, "The view controller is only allowed with the '/plugin/page' handler."));
	}

	@ParameterizedTest
	@MethodSource("refusedBeforeTheHandler")
	void configurationErrorsStopTheRequest(String properties, String uri, HandlerMethod handler, String message) throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		// false means the handler must not run; the message is expected inside a paragraph of the
		// written response.
		assertFalse(starter(properties).preHandle(new MockHttpServletRequest("GET", uri), response, handler));
		assertTrue(response.getContentAsString().contains("<p>" + message + "</p>"), response.getContentAsString());
	}

	/**
	 * Both cases pass preHandle, because the mainTpl problem is expected to appear only after the
	 * handler has given a view name.
	 */
	static Stream<Arguments> checkedAfterTheHandler() {
		return Stream.of(
				arguments(PAGE_URL, "plugin/page", "The 'mainTpl' property is required."),
				arguments(PAGE_URL + MISSING_TPL, "plugin/page", "The path to the 'mainTpl' template file is invalid."));
	}

	@ParameterizedTest
	@MethodSource("checkedAfterTheHandler")
	void theViewIsCheckedAfterTheHandler(String properties, String viewName, String message) throws Exception {
		String page = render(starter(properties), viewName);
		assertTrue(page.contains("<p>" + message + "</p>"), page);
	}

	@Test
	void aVmViewNameReplacesMainTplForItsRequestOnly() throws Exception {
		PluginStarter starter = starter(PAGE_URL + MISSING_TPL);
		// A view name ending in .vm points at an existing template, so the missing mainTpl does
		// not matter here; the next call shows the configured path still applies to other
		// requests.
		assertTrue(render(starter, "templates/plugin_error.vm").contains("<p>$message</p>"));
		assertTrue(render(starter, "plugin/page").contains("<p>The path to the 'mainTpl' template file is invalid.</p>"));
	}

	/** Runs one request to /plugin/page whose handler gives the view name, and returns the page. */
	private static String render(PluginStarter starter, String viewName) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/plugin/page");
		MockHttpServletResponse response = new MockHttpServletResponse();
		HandlerMethod handler = new HandlerMethod(new PageController(), "page");
		ModelAndView modelAndView = new ModelAndView(viewName);

		// postHandle is expected to set a View on modelAndView, since getView() would otherwise be
		// null and the render line would throw NullPointerException.
		assertTrue(starter.preHandle(request, response, handler));
		starter.postHandle(request, response, handler, modelAndView);
		modelAndView.getView().render(modelAndView.getModel(), request, response);
		return response.getContentAsString();
	}

	@Test
	void aHandlerNotReturningModelAndViewIsAllowedWithoutMainTpl() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/plugin/page");
		// A handler returning String passes preHandle even though PAGE_URL alone sets no mainTpl.
		assertTrue(starter(PAGE_URL).preHandle(request, new MockHttpServletResponse(), new HandlerMethod(new PageController(), "text")));
	}

	/** Builds the interceptor with the given text as application.properties; null leaves it absent. */
	private static PluginStarter starter(String properties) throws Exception {
		// No directory is added at all, which gives the "does not exist" case.
		if (properties == null) {
			return new PluginStarter();
		}
		Path dir = Files.createTempDirectory(root, "plugin");
		Files.write(dir.resolve("application.properties"), properties.getBytes(StandardCharsets.UTF_8));
		// The directory is on the context class loader only while the constructor runs, with the
		// previous loader as parent so classpath templates stay reachable; finally restores it so
		// later tests see the original loader.
		Thread thread = Thread.currentThread();
		ClassLoader previous = thread.getContextClassLoader();
		thread.setContextClassLoader(new URLClassLoader(new URL[] {dir.toUri().toURL()}, previous));
		try {
			return new PluginStarter();
		} finally {
			thread.setContextClassLoader(previous);
		}
	}
}
