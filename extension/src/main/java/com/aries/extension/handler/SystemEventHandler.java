/*
 * Callback contract receiving SystemEventData entries in batches, one array per call.
 */
package com.aries.extension.handler;

import com.aries.extension.data.SystemEventData;

public interface SystemEventHandler {
	void on(SystemEventData[] events);
}
