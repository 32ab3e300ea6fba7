/*
 * Immutable snapshot of one instance's metrics at a single time, carried as a BatchData record.
 * The constructor stores the domain and instance identity and the time as given, and passes every
 * numeric metric through relu before keeping it in a final field. toMap exposes only service time
 * and service count under snake_case keys. toString renders whatever toMap returns, so adding a
 * key to toMap changes both the map view and the text form.
 */
package com.aries.extension.data.batch;

import com.aries.extension.data.BatchData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * All fields are public and final, so values are fixed once the constructor returns and callers
 * read them directly rather than through getters.
 */
public class MetricsDataAsInstance extends BatchData {

	public final short 	domainId;
	public final String domainName;
	public final int 	instanceId;
	public final String instanceName;
	/**
	 * A plain long kept unchanged; nothing here checks its unit or range.
	 */
	public final long   standardTime;
	
	//JVM
	public final double gcTime;
	public final double gcCount;
	public final double gcTimeUsage;
	public final double fileCount;
	public final double finalizePending;
	public final double heapCommitted;
	public final double heapUsed;
	public final double heapUsage;
	public final double nonHeapUsed;
	public final double systemCpu;
	public final double systemMemory;
	public final double systemMemoryRate;
	public final double processCpu;
	public final double processMemory;
	public final double threadDaemon;
	public final double threadCurrent;
	public final double threadStarted;
	public final double collectionCount;
	public final double socketCount;
	
	//ACTIVE SERVICE
	public final double serviceCount;
	public final double serviceTime;
	public final double serviceErrorCount;
	public final double serviceSlowCount;
	public final double serviceMethodTime;
	public final double serviceSqlTime;
	public final double serviceExternalCallTime;
	public final double serviceFetchTime;
	public final double serviceRate;
	public final double serviceCpu;
	public final double activeService;
	public final double activeUser;
	public final double userRequestInterval;
	public final double concurrentUser;
	
	public final double visitHour;
	public final double visitDay;

	//EVENT & METRICS
	public final double eventNormalCount;
	public final double eventWarningCount;
	public final double eventFatalCount;
	public final double eventCount;
	public final double errorCount;
	public final double sqlCount;
	public final double sqlTime;
	public final double externalCallCount;
	public final double externalCallTime;
	public final double fetchCount;
	public final double fetchTime;
	
	//BROWSER
	public final double frontendMeasureCount;
	public final double averageFrontendTime;
	public final double averageFrontendNetworkTime;
	
	//AGENT
	public final double aliveAgent;

	//DB POOL
	public final double averageDbPoolActiveCount;
	public final double averageDbPoolIdleCount;
	public final double maxDbPoolActiveCount;
	
	//METRICS
	public final double maxTps;

	/**
	 * Parameters are positional and nearly all double, so swapping two metric arguments still
	 * compiles and silently stores each value in the other's field; callers must follow this exact
	 * order, which matches the field order above.
	 */
	public MetricsDataAsInstance(short domainId, String domainName,
			int instanceId, String instanceName, long standardTime,
			double gcTime, double gcCount, double gcTimeUsage,
			double fileCount, double finalizePending, double heapCommitted,
			double heapUsed, double heapUsage, double nonHeapUsed,
			double systemCpu, double systemMemory, double systemMemoryRate,
			double processCpu, double processMemory, double threadDaemon,
			double threadCurrent, double threadStarted, double collectionCount,
			double socketCount, double serviceCount, double serviceTime,
			double serviceErrorCount, double serviceSlowCount,
			double serviceMethodTime, double serviceSqlTime,
			double serviceExternalCallTime, double serviceFetchTime,
			double serviceRate, double serviceCpu, double activeService,
			double activeUser, double userRequestInterval,
			double concurrentUser, double visitHour, double visitDay,
			double eventNormalCount, double eventWarningCount,
			double eventFatalCount, double eventCount, double errorCount,
			double sqlCount, double sqlTime, double externalCallCount,
			double externalCallTime, double fetchCount, double fetchTime,
			double frontendMeasureCount, double averageFrontendTime, 
			double averageFrontendNetworkTime, double aliveAgent,
			double averageDbPoolActiveCount, double averageDbPoolIdleCount, 
			double maxDbPoolActiveCount, double maxTps) {

		// Identity values are assigned without checks, so a null domainName or instanceName is
		// stored as null.
		this.domainId = domainId;
		this.domainName = domainName;
		this.instanceId = instanceId;
		this.instanceName = instanceName;
		this.standardTime = standardTime;
		// relu is inherited through BatchData rather than defined here, so its handling of
		// negative or NaN input is decided outside this class; every metric field below goes
		// through it the same way.
		this.gcTime = relu(gcTime);
		this.gcCount = relu(gcCount);
		this.gcTimeUsage = relu(gcTimeUsage);
		this.fileCount = relu(fileCount);
		this.finalizePending = relu(finalizePending);
		this.heapCommitted = relu(heapCommitted);
		this.heapUsed = relu(heapUsed);
		this.heapUsage = relu(heapUsage);
		this.nonHeapUsed = relu(nonHeapUsed);
		this.systemCpu = relu(systemCpu);
		this.systemMemory = relu(systemMemory);
		this.systemMemoryRate = relu(systemMemoryRate);
		this.processCpu = relu(processCpu);
		this.processMemory = relu(processMemory);
		this.threadDaemon = relu(threadDaemon);
		this.threadCurrent = relu(threadCurrent);
		this.threadStarted = relu(threadStarted);
		this.collectionCount = relu(collectionCount);
		this.socketCount = relu(socketCount);
		this.serviceCount = relu(serviceCount);
		this.serviceTime = relu(serviceTime);
		this.serviceErrorCount = relu(serviceErrorCount);
		this.serviceSlowCount = relu(serviceSlowCount);
		this.serviceMethodTime = relu(serviceMethodTime);
		this.serviceSqlTime = relu(serviceSqlTime);
		this.serviceExternalCallTime = relu(serviceExternalCallTime);
		this.serviceFetchTime = relu(serviceFetchTime);
		this.serviceRate = relu(serviceRate);
		this.serviceCpu = relu(serviceCpu);
		this.activeService = relu(activeService);
		this.activeUser = relu(activeUser);
		this.userRequestInterval = relu(userRequestInterval);
		this.concurrentUser = relu(concurrentUser);
		this.visitHour = relu(visitHour);
		this.visitDay = relu(visitDay);
		this.eventNormalCount = relu(eventNormalCount);
		this.eventWarningCount = relu(eventWarningCount);
		this.eventFatalCount = relu(eventFatalCount);
		this.eventCount = relu(eventCount);
		this.errorCount = relu(errorCount);
		this.sqlCount = relu(sqlCount);
		this.sqlTime = relu(sqlTime);
		this.externalCallCount = relu(externalCallCount);
		this.externalCallTime = relu(externalCallTime);
		this.fetchCount = relu(fetchCount);
		this.fetchTime = relu(fetchTime);
		this.frontendMeasureCount = relu(frontendMeasureCount);
		this.averageFrontendTime = relu(averageFrontendTime);
		this.averageFrontendNetworkTime = relu(averageFrontendNetworkTime);
		this.aliveAgent = relu(aliveAgent);
		this.averageDbPoolActiveCount = relu(averageDbPoolActiveCount);
		this.averageDbPoolIdleCount = relu(averageDbPoolIdleCount);
		this.maxDbPoolActiveCount = relu(maxDbPoolActiveCount);
		this.maxTps = relu(maxTps);
	}

	/**
	 * Builds a fresh map on each call holding only the service_time and service_count entries,
	 * with the doubles autoboxed; the other metrics and the identity fields are left out.
	 */
	@Override
	public Map<String, Object> toMap() {
		// HashMap keeps no fixed key order, so the two entries may iterate in either order.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("service_time", serviceTime);
		map.put("service_count", serviceCount);
		
		return map;
	}
	
	/**
	 * Joins the toMap entries as key:value pairs; with serviceTime 12.5 and serviceCount 3 the
	 * text is "service_time:12.5, service_count:3.0, " plus a newline, in either order, and the
	 * count prints as 3.0 because it is a double.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		Map<String, Object> map = toMap();

		for(Iterator<String> iter = map.keySet().iterator(); iter.hasNext();) {
			String key = iter.next();
			// Every entry, including the last, is followed by a comma and a space; an empty map
			// would yield only the newline.
			sb.append(key + ":" + map.get(key) + ", ");
		}
		sb.append("\n");
		return sb.toString();
	}
}
