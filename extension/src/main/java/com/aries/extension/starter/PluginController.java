/*
 * Spring MVC controller under /plugin; PluginStarter requires the mainUrl handler's class to
 * extend it directly. Two GET endpoints switch the theme and language held in PluginStarter's
 * static fields.
 */
package com.aries.extension.starter;

import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.request.WebRequest;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/plugin")
public class PluginController {

	/**
	 * Returns the incoming ModelAndView untouched, adding no view name or model entries.
	 */
	@RequestMapping(value = {"/**"})
	public ModelAndView directPage(WebRequest request, HttpServletResponse response, ModelAndView model) {
		return model;
	}

	@ResponseBody
	@RequestMapping(value = {"/setup/theme/{name}"}, method = RequestMethod.GET)
	public boolean changePluginTheme(@PathVariable String name) {
		// Only "classic" and "dark" are accepted; any other name returns false and keeps the
		// current theme. The static field is shared, so the change applies to every later render,
		// not just this caller's.
		if (name.equals("classic") || name.equals("dark")) {
			PluginStarter.DEFAULT_THEME = name;
			return true;
		}
		return false;
	}
	
	@ResponseBody
	@RequestMapping(value = {"/setup/language/{name}"}, method = RequestMethod.GET)
	public boolean changePluginLanguage(@PathVariable String name) {
		// Accepts only "ko" or "en", so "ja" and "zh" bundles loaded by getMetadata cannot be
		// selected through this endpoint.
		if (name.equals("ko") || name.equals("en")) {
			PluginStarter.DEFAULT_LANGUAGE = name;
			return true;
		}
		return false;
	}
}
