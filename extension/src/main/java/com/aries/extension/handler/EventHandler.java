/*
 * Single-callback contract that receives an array of EventData records.
 */
package com.aries.extension.handler;

import com.aries.extension.data.EventData;

public interface EventHandler {
	
	public abstract void on(EventData[] data);
	
}
