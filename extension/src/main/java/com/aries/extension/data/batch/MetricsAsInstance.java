package com.aries.extension.data.batch;

import com.aries.extension.data.BatchData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Batch row of JVM, system and service metrics for one instance in a domain at one standard time.
 * Every field is public and final, fixed by the constructor.
 */
public class MetricsAsInstance extends BatchData {
	public final short domainId;	
	public final String domainName;	
	public final int instanceId;	
	public final String instanceName;	
	public final long standardTime;	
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
	public final double frontendMeasureCount;	
	public final double averageFrontendTime;	
	public final double averageFrontendNetworkTime;
	public final double aliveAgent;
	public final double averageDbPoolActiveCount;  
	public final double averageDbPoolIdleCount;  
	public final double maxDbPoolActiveCount;  
	public final double maxTps; 
	
	/**
	 * Constructor..
	 * 
	 * @param domainId Domain id.
	 * @param domainName Domain name.
	 * @param instanceId Instance id.
	 * @param instanceName Instance name.
	 * @param standardTime Standard time.
	 * @param gcTime GC time.
	 * @param gcCount GC count.
	 * @param gcTimeUsage GC time usage.
	 * @param fileCount File descriptor count.
	 * @param finalizePending Heap memory pending finalize.
	 * @param heapCommitted Heap committed memory.
	 * @param heapUsed Heap used memory.
	 * @param heapUsage Heap usage memory.
	 * @param nonHeapUsed Non-heap used memory.
	 * @param systemCpu System CPU load.
	 * @param systemMemory System memory usage.
	 * @param systemMemoryRate System memory rate.
	 * @param processCpu Java process CPU load.
	 * @param processMemory Java process memory usage.
	 * @param threadDaemon Daemon thread count.
	 * @param threadCurrent Current thread count.
	 * @param threadStarted Started thread count.
	 * @param collectionCount GC count.
	 * @param socketCount Socket count.
	 * @param serviceCount Service count.
	 * @param serviceTime Service time.
	 * @param serviceErrorCount Service error count.
	 * @param serviceSlowCount Service slow count.
	 * @param serviceMethodTime Service method time.
	 * @param serviceSqlTime Service sql time.
	 * @param serviceExternalCallTime Service external call time.
	 * @param serviceFetchTime Service fetch time.
	 * @param serviceRate Service rate.
	 * @param serviceCpu Service cpu.
	 * @param activeService Active service.
	 * @param activeUser Active users.
	 * @param userRequestInterval User request interval.
	 * @param concurrentUser Concurrent user.
	 * @param visitHour Hour visitor count.
	 * @param visitDay Day visitor count.
	 * @param eventNormalCount Normal event count.
	 * @param eventWarningCount Warning event count.
	 * @param eventFatalCount Fatal event count.
	 * @param eventCount Event count.
	 * @param errorCount Error count.
	 * @param sqlCount SQL count.
	 * @param sqlTime SQL time.
	 * @param externalCallCount External call count.
	 * @param externalCallTime External call time.
	 * @param fetchCount Fetch count.
	 * @param fetchTime Fetch time.
	 * @param frontendMeasureCount Frontend measure count.
	 * @param averageFrontendTime Frontend average time.
	 * @param averageFrontendNetworkTime Frontend average network time.
	 * @param aliveAgent Active agent.
	 * @param averageDbPoolActiveCount DB pool average active count.
	 * @param averageDbPoolIdleCount DB pool average idle count.
	 * @param maxDbPoolActiveCount DB pool maximum active count.
	 * @param maxTps Maximum TPS.
	 */
	public MetricsAsInstance(
			short domainId,
			String domainName,
			int instanceId,
			String instanceName,
			long standardTime,
			double gcTime,
			double gcCount,
			double gcTimeUsage,
			double fileCount,
			double finalizePending,
			double heapCommitted,
			double heapUsed,
			double heapUsage,
			double nonHeapUsed,
			double systemCpu,
			double systemMemory,
			double systemMemoryRate,
			double processCpu,
			double processMemory,
			double threadDaemon,
			double threadCurrent,
			double threadStarted,
			double collectionCount,
			double socketCount,
			double serviceCount,
			double serviceTime,
			double serviceErrorCount,
			double serviceSlowCount,
			double serviceMethodTime,
			double serviceSqlTime,
			double serviceExternalCallTime,
			double serviceFetchTime,
			double serviceRate,
			double serviceCpu,
			double activeService,
			double activeUser,
			double userRequestInterval,
			double concurrentUser,
			double visitHour,
			double visitDay,
			double eventNormalCount,
			double eventWarningCount,
			double eventFatalCount,
			double eventCount,
			double errorCount,
			double sqlCount,
			double sqlTime,
			double externalCallCount,
			double externalCallTime,
			double fetchCount,
			double fetchTime,
			double frontendMeasureCount,
			double averageFrontendTime,
			double averageFrontendNetworkTime,
			double aliveAgent,
			double averageDbPoolActiveCount,
			double averageDbPoolIdleCount,
			double maxDbPoolActiveCount,
			double maxTps) {
		// Only the identifiers and standardTime are stored as given. Every value from gcTime
		// through maxTps passes through relu before it is stored, so a field may differ from the
		// argument passed in. The 54 trailing parameters are all double, and the compiler cannot
		// catch two of them being swapped. Callers must follow the declared order exactly. gcCount
		// and collectionCount are separate parameters even though both are described as a GC
		// count. Each has its own slot and its own field, so take care that they stay in place
		// when editing call sites. The same applies to heapUsed and heapUsage, and to systemMemory
		// and systemMemoryRate. Each pair sits next to each other in the list with closely
		// matching names. Any metric added later should go through relu like its neighbours and be
		// added in the same position in the fields, the parameters and the assignments.
		this.domainId = domainId;
		this.domainName = domainName;
		this.instanceId = instanceId;
		this.instanceName = instanceName;
		this.standardTime = standardTime;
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
	
	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("service_time", this.serviceTime);
		map.put("service_count", this.serviceCount);
		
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
