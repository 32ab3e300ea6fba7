package com.aries.extension.starter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Starts the stand-alone runtime: scans the SDK and the plugin's own classes under com.aries and
 * puts PluginStarter in front of every /plugin handler.
 */
@SpringBootApplication(scanBasePackages = "com.aries")
public class PluginApplication implements WebMvcConfigurer {

	@Autowired
	private PluginStarter pluginStarter;

	public static void main(String[] args) {
		SpringApplication.run(PluginApplication.class, args);
	}

	@Override
	public void addInterceptors(InterceptorRegistry registry) {
		registry.addInterceptor(pluginStarter).addPathPatterns("/plugin/**");
	}
}
