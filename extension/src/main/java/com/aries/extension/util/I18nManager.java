/*
 * Loads one language's key/value text from the plugin's data into a Properties table and
 * translates keys with it. If no data exists or loading fails, the error is printed and the table
 * stays null.
 */
package com.aries.extension.util;

import com.aries.extension.data.PluginData;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Properties;

public class I18nManager {

	private Properties props;
	
	public I18nManager(PluginData plugin, String language) {
		try {
			byte[] datas = plugin.getI18n(language);
			if (datas != null) {
				InputStream input = new ByteArrayInputStream(datas);
				props = new Properties();
				props.load(input);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the key itself when there is no table or the key is missing, so callers always get a
	 * non-null string for a non-null key.
	 */
	public String get(String key) {
		if (props == null) { return key; }
		if (props.getProperty(key) == null) {
			return key;
		}
		return props.getProperty(key);
	}
}
