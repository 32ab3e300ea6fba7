/*
 * Spring MVC interceptor that checks each request against settings read from
 * application.properties on the classpath and wraps the handler's view in a common page shell. The
 * constructor loads the settings into static state. preHandle rejects a bad configuration or
 * handler shape by writing an error page and returning false. postHandle calls invalidHandle,
 * renders the chosen Velocity template with the model, and embeds the result in
 * templates/plugin_index.vm. Theme and language live in public static fields that PluginController
 * can overwrite, so all requests share them.
 */
package com.aries.extension.starter;

import com.aries.extension.data.PluginData;
import com.aries.extension.util.FileManager;
import com.aries.extension.util.I18nManager;
import com.aries.extension.util.ResourceUtil;
import com.aries.extension.view.MarkupView;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader;
import org.springframework.stereotype.Service;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

@Service
public class PluginStarter extends HandlerInterceptorAdapter {

	/**
	 * Mutable statics shared by all requests and threads; the constructor resets them from the
	 * "theme" and "language" system properties, with defaults classic and ko.
	 */
	public static String DEFAULT_THEME;
	public static String DEFAULT_LANGUAGE;

	private static String DEFAULT_SUBJECT;
	private static String DEFAULT_FILE_PATH;
	private static PluginData META_DATA;
	/**
	 * Request attribute key where invalidHandle records a per-request template that postHandle
	 * uses instead of mainTpl.
	 */
	private static final String VIEW_TPL = PluginStarter.class.getName() + ".viewTpl";

	/**
	 * Sets static fields from an instance constructor, so each new instance reloads the metadata
	 * and undoes any theme or language change made through PluginController; META_DATA is null
	 * when application.properties is missing or unreadable.
	 */
	public PluginStarter() {
		DEFAULT_THEME = System.getProperty("theme", "classic");
		DEFAULT_LANGUAGE = System.getProperty("language", "ko");
		DEFAULT_SUBJECT = "JENNIFER Labs (Independent Runtime Environment)";
		DEFAULT_FILE_PATH = "/";
		META_DATA = getMetadata();
	}

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {

		// A null META_DATA blocks every request with an error page; returning false stops Spring
		// from calling the handler.
		if (META_DATA == null) {
			printErrorTemplate(response, "'application.properties' does not exist or is invalid.");
			return false;
		}

		String mainUrl = META_DATA.getMainUrl();
		if (mainUrl != null) {
			if (!mainUrl.startsWith("/plugin")) {
				printErrorTemplate(response, "The 'mainUrl' property must begin with '/plugin'.");
				return false;
			}

			HandlerMethod method = (HandlerMethod) handler;
			if (mainUrl.equals(request.getRequestURI())) {
				// Only the direct superclass is compared: a class extending PluginController
				// passes, but one extending a subclass of it fails.
				if (method.getBeanType().getSuperclass() != PluginController.class) {
					printErrorTemplate(response, "The class of the '" + mainUrl + "' handler method must inherit from 'PluginController'.");
					return false;
				}
				// A ModelAndView return type is required only when mainTpl is set; with no
				// mainTpl, any return type passes this check.
				if (method.getMethod().getReturnType() != ModelAndView.class && META_DATA.getMainTpl() != null) {
					printErrorTemplate(response, "The response type for the '" + mainUrl + "' handler method is the ModelAndView class.");
					return false;
				}
			} else if (method.getMethod().getReturnType() == ModelAndView.class){
				printErrorTemplate(response, "The view controller is only allowed with the '" + mainUrl +"' handler.");
				return false;
			}
		} else {
			printErrorTemplate(response, "The 'mainUrl' property is required.");
			return false;
		}

		return true;
	}

	@Override
	public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler, ModelAndView modelAndView) {

		// Returns early on a null ModelAndView or when invalidHandle has already set an error
		// view, so that error view is kept.
		if (invalidHandle(request, response, handler, modelAndView)) {
			return;
		}

		VelocityContext mainContext = new VelocityContext();
		mainContext.put("subject", DEFAULT_SUBJECT);
		mainContext.put("theme", DEFAULT_THEME);
		mainContext.put("language", DEFAULT_LANGUAGE);
		mainContext.put("title", META_DATA.getTitle());
		mainContext.put("description", META_DATA.getDescription());
		mainContext.put("layout", request.getParameter("layout"));
		Object viewTpl = request.getAttribute(VIEW_TPL);
		mainContext.put("contents", getMainHtml(modelAndView.getModelMap(), META_DATA, viewTpl != null ? (String) viewTpl : META_DATA.getMainTpl()));
		mainContext.put("outputCss", getMergedRootPaths(META_DATA.getOutputCss()));
		mainContext.put("outputJs", getMergedRootPaths(META_DATA.getOutputJs()));
		
		// The inner HTML goes into the context as "contents", then the outer shell is rendered and
		// handed to MarkupView as the final view.
		modelAndView.setView(new MarkupView(createTemplate(mainContext, "templates/plugin_index.vm")));
	}

	/**
	 * Returns true when postHandle must not build the page: there is no ModelAndView, as with
	 * response-body handlers, or a setting or template file is missing, in which case the error
	 * view is set here.
	 */
	public boolean invalidHandle(HttpServletRequest request, HttpServletResponse response, Object handler, ModelAndView modelAndView) {
		if (modelAndView == null) {
			return true;
		}

		if(META_DATA.getMainUrl() == null || META_DATA.getMainTpl() == null) {
			String key = META_DATA.getMainUrl() == null ? "mainUrl" : "mainTpl";
			VelocityContext context = new VelocityContext();
			context.put("message", "The '" + key + "' property is required.");
			modelAndView.setView(new MarkupView(createTemplate(context, "templates/plugin_error.vm")));
			return true;
		}

		String viewName = modelAndView.getViewName();
		// A ".vm" view name found on the classpath replaces mainTpl for this request only.
		if (viewName.endsWith(".vm")) {
			// A null result is treated as not found; then no attribute is set and postHandle falls
			// back to mainTpl without this branch checking that file.
			if (ResourceUtil.getBytes(null, viewName) != null) {
				request.setAttribute(VIEW_TPL, viewName);
			}
		} else if (META_DATA.getMainTpl() != null){
			byte[] tpl = ResourceUtil.getBytes(null, META_DATA.getMainTpl());
			if (tpl == null) {
				VelocityContext context = new VelocityContext();
				context.put("message", "The path to the 'mainTpl' template file is invalid.");
				modelAndView.setView(new MarkupView(createTemplate(context, "templates/plugin_error.vm")));
				return true;
			}
		}

		return false;
	}

	/**
	 * Defaults go into the context first and model entries after, so a model key such as "theme"
	 * replaces the default for this template only.
	 */
	private String getMainHtml(Map map, PluginData metadata, String tpl) {
		VelocityContext context = new VelocityContext();
		context.put("theme", DEFAULT_THEME);
		context.put("language", DEFAULT_LANGUAGE);
		context.put("i18n", new I18nManager(metadata, DEFAULT_LANGUAGE));
		context.put("file", new FileManager(DEFAULT_FILE_PATH));

		for (Iterator<String> iter = map.keySet().iterator(); iter.hasNext(); ) {
			String key = iter.next();
			context.put(key, map.get(key));
		}
		return createTemplate(context, tpl);
	}

	/**
	 * Builds and initialises a new Velocity engine on every call; with the classpath loader, a
	 * path such as templates/plugin_error.vm resolves against the classpath, not the file system.
	 */
	private String createTemplate(VelocityContext context, String tpl) {
		VelocityEngine ve = new VelocityEngine();
		ve.setProperty("input.encoding", "UTF-8");
		ve.setProperty("file.resource.loader.class", ClasspathResourceLoader.class.getName());
		ve.init();
		Template t = ve.getTemplate(tpl);
		StringWriter writer = new StringWriter();
		t.merge(context, writer);
		return writer.toString();
	}

	/**
	 * Returns null when application.properties is absent or loading it throws; title and
	 * description default to empty strings, and the other settings default to null.
	 */
	private PluginData getMetadata() {
		PluginData plugin = new PluginData();
		String propStr = ResourceUtil.getTexts(null, "application.properties");
		if (propStr != null) {
			try {
				InputStream is = new ByteArrayInputStream(propStr.getBytes("UTF-8"));
				Properties prop = new Properties();
				prop.load(is);

				plugin.setMainUrl(prop.getProperty("aries.main.url", null));
				plugin.setMainTpl(prop.getProperty("aries.main.tpl", null));
				plugin.setOutputCss(prop.getProperty("aries.output.css", null));
				plugin.setOutputJs(prop.getProperty("aries.output.js", null));
				plugin.setTitle(prop.getProperty("aries.title", ""));
				plugin.setDescription(prop.getProperty("aries.description", ""));

				/** multi language **/
				String pathI18n = prop.getProperty("aries.directory.i18n", null);
				// Looks for message_ko, message_en, message_ja and message_zh under the given
				// directory, for example "i18n/message_ko.properties" for "i18n"; missing files
				// are skipped.
				if (pathI18n != null) {
					byte[] dataKo = ResourceUtil.getBytes(null, pathI18n + "/message_ko.properties");
					if (dataKo != null) {
						plugin.addI18n("ko", dataKo);
					}
					byte[] dataEn = ResourceUtil.getBytes(null, pathI18n + "/message_en.properties");
					if (dataEn != null) {
						plugin.addI18n("en", dataEn);
					}
					byte[] dataJa = ResourceUtil.getBytes(null, pathI18n + "/message_ja.properties");
					if (dataJa != null) {
						plugin.addI18n("ja", dataJa);
					}
					byte[] dataZh = ResourceUtil.getBytes(null, pathI18n + "/message_zh.properties");
					if (dataZh != null) {
						plugin.addI18n("zh", dataZh);
					}
				}
			} catch (IOException e){
				e.printStackTrace();
				return null;
			}
		} else {
			return null;
		}

		return plugin;
	}


	/**
	 * Writes the rendered error page straight to the response as UTF-8 HTML, used where preHandle
	 * returns false and no view will render.
	 */
	private void printErrorTemplate(HttpServletResponse response, String message) {
		VelocityContext context = new VelocityContext();
		context.put("message", message);
		response.setContentType("text/html;charset=utf-8");
		MarkupView.setResponseData(response, createTemplate(context, "templates/plugin_error.vm"));
	}

	/**
	 * Prefixes each path with DEFAULT_FILE_PATH: "css/app.css" and "/css/app.css" both become
	 * "/css/app.css". A null input returns null.
	 */
	private String[] getMergedRootPaths(String[] paths) {
		if (paths != null) {
			String[] newPaths = new String[paths.length];
			for (int i = 0; i < paths.length; i++) {
				// Only one leading slash is removed, so "//a.js" still comes out as "//a.js".
				newPaths[i] = DEFAULT_FILE_PATH + (paths[i].startsWith("/") ? paths[i].substring(1) : paths[i]);
			}
			return newPaths;
		}
		return null;
	}
}
