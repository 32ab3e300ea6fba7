/*
 * Contract with two callbacks: a boolean check on a time, and handling a BatchData array.
 */
package com.aries.extension.handler;

import com.aries.extension.data.BatchData;

public interface BatchHandler {
	
	public abstract boolean preHandle(long time);
	public abstract void process(BatchData[] data);
}
