/*
 * Starts the stand-alone plugin runtime on a random port and checks over real HTTP that the
 * example page renders, that its stylesheet is served, and that setup calls change theme and
 * language for later page requests. A second test expects any other /plugin path to get the error
 * page instead of a handler.
 */
package com.aries.example;

import static org.assertj.core.api.Assertions.assertThat;

import com.aries.extension.starter.PluginApplication;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.client.TestRestTemplate;

@SpringBootTest(classes = PluginApplication.class, webEnvironment = WebEnvironment.RANDOM_PORT)
class ExamplePluginTest {

	@Autowired
	private TestRestTemplate rest;

	@Test
	void servesThePageAndSwitchesThemeAndLanguage() {
		assertThat(rest.getForObject("/plugin/example/main", String.class))
				.contains("<html lang=\"ko\">", "<title>Example plugin", "<body class=\"classic \">",
						"<h2>안녕하세요, guest</h2>", "<li>payment</li>", "<a href=\"/css/example.css\">",
						"<link rel=\"stylesheet\" href=\"/css/example.css\">", "<script src=\"/js/example.js\">")
				.endsWith("</html>\n");
		assertThat(rest.getForObject("/css/example.css", String.class)).contains(".example-dark");

		assertThat(rest.getForObject("/plugin/setup/theme/dark", Boolean.class)).isTrue();
		assertThat(rest.getForObject("/plugin/setup/theme/blue", Boolean.class)).isFalse();
		assertThat(rest.getForObject("/plugin/setup/language/en", Boolean.class)).isTrue();
		assertThat(rest.getForObject("/plugin/setup/language/ja", Boolean.class)).isFalse();
		// The dark theme and English set above are expected to carry over to this separate
		// request, with the layout taken from the query string.
		assertThat(rest.getForObject("/plugin/example/main?layout=wide", String.class))
				.contains("<html lang=\"en\">", "<body class=\"dark wide\">", "<h2>Hello, guest</h2>");
	}

	@Test
	void theCatchAllGivesTheErrorPage() {
		// The message names the example's main handler as the only one allowed, so an unmapped
		// path is refused rather than answered with 404.
		assertThat(rest.getForObject("/plugin/unknown", String.class))
				.contains("<p>The view controller is only allowed with the '/plugin/example/main' handler.</p>");
	}
}
