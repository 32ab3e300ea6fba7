package com.aries.extension.data.batch;

import com.aries.extension.data.BatchData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Batch row of metrics for a whole domain at one standard time. It carries no instance or business
 * identifier, only the domain's id and name. Every field is public and final.
 */
public class MetricsAsDomain extends BatchData {
	public final short domainId;	
	public final String domainName;	
	public final long standardTime;	
	public final double aliveInstanceCount;	
	public final double serviceCount;	
	public final double serviceTime;	
	public final double serviceErrorCount;	
	public final double serviceSlowCount;	
	public final double serviceMethodTime;	
	public final double serviceSqlTime;	
	public final double serviceExternalCallTime;	
	public final double serviceFetchTime;	
	public final double serviceRate;	
	public final double activeService;	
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
	public final double averageDbPoolActiveCount;	
	public final double averageDbPoolIdleCount;	
	public final double averageDbPoolConfiguredCount;	
	public final double maxDbPoolActiveCount;	
	public final double maxTps;
	
	/**
	 * Constructor..
	 * 
	 * @param domainId Domain id.
	 * @param domainName Domain name.
	 * @param standardTime Standard time.
	 * @param aliveInstanceCount Alive instance count.
	 * @param serviceCount Service count.
	 * @param serviceTime Service time.
	 * @param serviceErrorCount Service error count.
	 * @param serviceSlowCount Service slow count.
	 * @param serviceMethodTime Service method time.
	 * @param serviceSqlTime Service sql time.
	 * @param serviceExternalCallTime Service external call time.
	 * @param serviceFetchTime Service fetch time.
	 * @param serviceRate Service rate.
	 * @param activeService Active service.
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
	 * @param averageDbPoolActiveCount DB pool average active count.
	 * @param averageDbPoolIdleCount DB pool average idle count.
	 * @param averageDbPoolConfiguredCount DB pool average configured count.
	 * @param maxDbPoolActiveCount DB pool maximum active count.
	 * @param maxTps Maximum TPS.
	 */	
	public MetricsAsDomain(
			short domainId,
			String domainName,
			long standardTime,
			double aliveInstanceCount,
			double serviceCount,
			double serviceTime,
			double serviceErrorCount,
			double serviceSlowCount,
			double serviceMethodTime,
			double serviceSqlTime,
			double serviceExternalCallTime,
			double serviceFetchTime,
			double serviceRate,
			double activeService,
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
			double averageDbPoolActiveCount,
			double averageDbPoolIdleCount,
			double averageDbPoolConfiguredCount,
			double maxDbPoolActiveCount,
			double maxTps ) {
		// domainId, domainName and standardTime are stored as given. Every value from
		// aliveInstanceCount through maxTps passes through relu before it is stored, so a field
		// need not equal its argument. The 34 trailing parameters are all double, so reordering or
		// swapping two of them compiles without complaint and silently puts values in the wrong
		// fields. Callers must follow the declared order exactly. Any metric added later should
		// also go through relu to keep the set uniform.
		this.domainId = domainId;
		this.domainName = domainName;
		this.standardTime = standardTime;
		this.aliveInstanceCount = relu(aliveInstanceCount);
		this.serviceCount = relu(serviceCount);
		this.serviceTime = relu(serviceTime);
		this.serviceErrorCount = relu(serviceErrorCount);
		this.serviceSlowCount = relu(serviceSlowCount);
		this.serviceMethodTime = relu(serviceMethodTime);
		this.serviceSqlTime = relu(serviceSqlTime);
		this.serviceExternalCallTime = relu(serviceExternalCallTime);
		this.serviceFetchTime = relu(serviceFetchTime);
		this.serviceRate = relu(serviceRate);
		this.activeService = relu(activeService);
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
		this.averageDbPoolActiveCount = relu(averageDbPoolActiveCount);
		this.averageDbPoolIdleCount = relu(averageDbPoolIdleCount);
		this.averageDbPoolConfiguredCount = relu(averageDbPoolConfiguredCount);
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
