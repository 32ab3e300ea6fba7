/*
 * Builds a full path by joining the constructor's root and the given path as plain strings, adding
 * no separator.
 */
package com.aries.extension.util;

public class FileManager {
	
	private String root;
	
	public FileManager(String root) { this.root = root; }

	public String get(String path) { return root + path; }
}
