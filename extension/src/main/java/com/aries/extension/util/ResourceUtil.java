/*
 * Reads a classpath resource through the current thread's context class loader into a byte array.
 * getTexts decodes those bytes as UTF-8. Both return null when the resource is not found or
 * reading fails. The id argument is accepted but not used by either method.
 */
package com.aries.extension.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;

public class ResourceUtil {

	public static byte[] getBytes(String id, String path) {
		ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
		InputStream stream = classLoader.getResourceAsStream(path);
		URL url = classLoader.getResource(path);
		if (url != null) {
			// The buffer length is the length of the URL's file-path string, not the resource
			// size. It only sets how much each read copies, because the loop keeps reading until
			// end of stream.
			long size = url.getFile().length();
			if (size > Integer.MAX_VALUE) { return null; }
			byte[] buffer = new byte[(int) size];
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			try {
				int count;
				while ((count = stream.read(buffer)) != -1) {
					os.write(buffer, 0, count);
				}
				stream.close();
				os.flush();
				os.close();
				return os.toByteArray();
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
		}
		return null;
	}
	
	public static String getTexts(String id, String path) {
		byte[] datas = getBytes(id, path);
		if (datas != null) {
			try {
				// Decodes as UTF-8 regardless of the platform's default charset.
				return new String(datas, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
