/*
 * Checks how PluginData splits comma-separated output lists and how its lookups match keys by
 * containment rather than equality.
 */
package com.aries.extension.data;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class PluginDataTest {

	@Test
	void outputListsAreSplitOnCommasAndTrimmed() {
		PluginData plugin = new PluginData();
		plugin.setOutputCss("css/a.css, css/b.css,");
		plugin.setOutputJs(" js/a.js ");
		plugin.setOutputCss(null);

		assertArrayEquals(new String[] {"css/a.css", "css/b.css"}, plugin.getOutputCss());
		assertArrayEquals(new String[] {"js/a.js"}, plugin.getOutputJs());
	}

	@Test
	void lookUpsMatchAStoredKeyContainingTheArgument() {
		PluginData plugin = new PluginData();
		byte[] thumbnail = {1};
		byte[] messages = {2};
		plugin.addThumbnail("images/thumbnail_dark.png", thumbnail);
		plugin.addI18n("ko", messages);
		plugin.addStyle("theme-dark", "dark.css");

		assertSame(thumbnail, plugin.getThumbnail("dark"));
		assertNull(plugin.getThumbnail("classic"));
		assertSame(messages, plugin.getI18n("ko"));
		assertNull(plugin.getI18n("en"));
		assertEquals("dark.css", plugin.getStyle("dark"));
		assertEquals("", plugin.getStyle("classic"));
	}
}
