package com.aries.example;

import com.aries.extension.starter.PluginController;

import java.util.Arrays;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;

/**
 * Sample plugin page. The class mapping is its own, so the handlers inherited from
 * PluginController do not clash with PluginController's.
 */
@Controller
@RequestMapping("/plugin/example")
public class ExampleController extends PluginController {

	@RequestMapping(value = {"/main"}, method = RequestMethod.GET)
	public ModelAndView mainPage() {
		ModelAndView model = new ModelAndView();
		model.addObject("user", "guest");
		model.addObject("services", Arrays.asList("order", "payment"));
		return model;
	}
}
