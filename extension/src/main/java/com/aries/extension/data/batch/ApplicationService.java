package com.aries.extension.data.batch;

import com.aries.extension.data.BatchData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Batch row for one application on one instance at one standard time. Every field is public and
 * final, fixed once the constructor returns.
 */
public class ApplicationService extends BatchData {
	public final short domainId;	
	public final String domainName;	
	public final int instanceId;	
	public final String instanceName;	
	public final long standardTime;	
	public final String applicationName;	
	public final long callCount;	
	public final double responseTime;	
	public final long failureCount;	
	public final long badResponseCount;	
	public final double sqlCountPerTransaction;	
	public final double sqlTimePerTransaction;	
	public final long sqlTimeSum;	
	public final double externalCallCountPerTransaction;	
	public final double externalCallTimePerTransaction;	
	public final long externalCallTimeSum;	
	public final double fetchTimePerTransaction;	
	public final double frontEndTimePerTransaction;	
	public final double frontEndNetworkTimePerTransaction;	
	public final double cpuTimePerTransaction;	
	public final double frontEndMeasureCount;	
	public final double methodTimePerTransaction;	
	public final long maxResponseTime;	
	public final double responseTimeStandardDeviation;	

	/**
	 * Constructor..
	 * 
	 * @param domainId Domain id.
	 * @param domainName Domain name.
	 * @param instanceId Instance id.
	 * @param instanceName Instance name.
	 * @param standardTime Standard time.
	 * @param applicationName Application name.
	 * @param callCount Sum of call counts.
	 * @param responseTime Average response time.
	 * @param failureCount Sum of failure counts.
	 * @param badResponseCount Sum of slow response counts.
	 * @param sqlCountPerTransaction Average SQL count per transaction.
	 * @param sqlTimePerTransaction Average SQL time per transaction.
	 * @param sqlTimeSum Sum of SQL times.
	 * @param externalCallCountPerTransaction Average external call count per transaction.
	 * @param externalCallTimePerTransaction Average external call time per transaction.
	 * @param externalCallTimeSum Sum of external call time.
	 * @param fetchTimePerTransaction Average fetch time per transaction.
	 * @param frontEndTimePerTransaction Average front-end time per transaction.
	 * @param frontEndNetworkTimePerTransaction Average front-end network time per transaction.
	 * @param cpuTimePerTransaction Average CPU time per transaction.
	 * @param frontEndMeasureCount Front-end measure count.
	 * @param methodTimePerTransaction Average method time per transaction.
	 * @param maxResponseTime Max response time.
	 * @param responseTimeStandardDeviation Response time standard deviation.
	 */
	public ApplicationService(
			short domainId,
			String domainName,
			int instanceId,
			String instanceName,
			long standardTime,
			String applicationName,
			long callCount,
			double responseTime,
			long failureCount,
			long badResponseCount,
			double sqlCountPerTransaction,
			double sqlTimePerTransaction,
			long sqlTimeSum,
			double externalCallCountPerTransaction,
			double externalCallTimePerTransaction,
			long externalCallTimeSum,
			double fetchTimePerTransaction,
			double frontEndTimePerTransaction,
			double frontEndNetworkTimePerTransaction,
			double cpuTimePerTransaction,
			double frontEndMeasureCount,
			double methodTimePerTransaction,
			long maxResponseTime,
			double responseTimeStandardDeviation ) {
		// Unlike the Metrics batch types, no argument goes through relu here. Each value is stored
		// exactly as passed. Many arguments share the types long and double, so two swapped
		// arguments of the same type still compile. Keep the call order matching the parameter
		// list.
		this.domainId = domainId;
		this.domainName = domainName;
		this.instanceId = instanceId;
		this.instanceName = instanceName;
		this.standardTime = standardTime;
		this.applicationName = applicationName;
		this.callCount = callCount;
		this.responseTime = responseTime;
		this.failureCount = failureCount;
		this.badResponseCount = badResponseCount;
		this.sqlCountPerTransaction = sqlCountPerTransaction;
		this.sqlTimePerTransaction = sqlTimePerTransaction;
		this.sqlTimeSum = sqlTimeSum;
		this.externalCallCountPerTransaction = externalCallCountPerTransaction;
		this.externalCallTimePerTransaction = externalCallTimePerTransaction;
		this.externalCallTimeSum = externalCallTimeSum;
		this.fetchTimePerTransaction = fetchTimePerTransaction;
		this.frontEndTimePerTransaction = frontEndTimePerTransaction;
		this.frontEndNetworkTimePerTransaction = frontEndNetworkTimePerTransaction;
		this.cpuTimePerTransaction = cpuTimePerTransaction;
		this.frontEndMeasureCount = frontEndMeasureCount;
		this.methodTimePerTransaction = methodTimePerTransaction;
		this.maxResponseTime = maxResponseTime;
		this.responseTimeStandardDeviation = responseTimeStandardDeviation;
	}	
	
	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("domainId", this.domainId);
		map.put("domainName", this.domainName);
		return map;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		Map<String, Object> map = toMap();
		Iterator<String> iter = map.keySet().iterator();
		while(iter.hasNext()) {			
			String key = iter.next();
			sb.append(key + ":" + map.get(key) + ", ");
		}
		sb.append("\n");
		return sb.toString();
	}
}
