/*
 * Reads settings by id and key, or all settings for an id as a list of maps. The two-argument
 * lookup returns null as written, and the list form returns an empty list.
 */
package com.aries.extension.util;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PropertyUtil {
	
	public static String getValue(String id, String key) {
		return null;
	}
	
	/**
	 * Substitutes defaultValue whenever the two-argument lookup yields null.
	 */
	public static String getValue(String id, String key, String defaultValue) {
		String value = getValue(id, key);
		if (value == null) { return defaultValue; }
		return value;
	}
	
	public static List<Map<String, String>> getValues(String id) {
		// Returns the shared immutable empty list, so callers cannot add to it.
		return Collections.EMPTY_LIST;
	}
}
