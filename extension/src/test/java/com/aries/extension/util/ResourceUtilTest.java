/*
 * Checks that ResourceUtil returns classpath text whole, final newline included, and answers null
 * rather than throwing when a file is absent.
 */
package com.aries.extension.util;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ResourceUtilTest {

	@Test
	void readsClasspathFilesAndAnswersNullWhenAbsent() {
		String text = ResourceUtil.getTexts(null, "templates/plugin_error.vm");
		assertTrue(text.contains("<p>$message</p>") && text.endsWith("</html>\n"), text);
		assertNull(ResourceUtil.getBytes(null, "templates/missing.vm"));
		assertNull(ResourceUtil.getTexts(null, "templates/missing.vm"));
	}
}
