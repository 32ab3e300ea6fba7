/*
 * Single-callback contract that receives an array of TransactionData records.
 */
package com.aries.extension.handler;

import com.aries.extension.data.TransactionData;

public interface TransactionHandler {
	
	public abstract void on(TransactionData[] tx);
	
}
