/*
 * Checks that I18nManager returns a message for its language and falls back to the key itself when
 * the key or the language's messages are missing.
 */
package com.aries.extension.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aries.extension.data.PluginData;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class I18nManagerTest {

	@Test
	void messagesFallBackToTheKey() {
		PluginData plugin = new PluginData();
		plugin.addI18n("en", "greeting=Hello\n".getBytes(StandardCharsets.ISO_8859_1));

		I18nManager english = new I18nManager(plugin, "en");
		assertEquals("Hello", english.get("greeting"));
		assertEquals("farewell", english.get("farewell"));
		// No "ko" messages were added, so even a known key comes back unchanged.
		assertEquals("greeting", new I18nManager(plugin, "ko").get("greeting"));
	}
}
