package com.aries.extension.data.batch;

import com.aries.extension.data.BatchData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Batch row of metrics for one business in a domain at one standard time. Every field is public
 * and final.
 */
public class MetricsAsBusiness extends BatchData {
	public final short domainId;	
	public final String domainName;	
	public final int businessId;	
	public final String businessName;	
	public final long standardTime;	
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
	public final double userRequestInterval;	
	public final double concurrentUser;	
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
	public final double maxTps;	
	
	/**
	 * Constructor..
	 * 
	 * @param domainId Domain id.
	 * @param domainName Domain name.
	 * @param businessId Business id.
	 * @param businessName Business name.
	 * @param standardTime Standard time.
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
	 * @param userRequestInterval User request interval.
	 * @param concurrentUser Concurrent user.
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
	 * @param maxTps Maximum TPS.
	 */
	public MetricsAsBusiness(
			short domainId,
			String domainName,
			int businessId,
			String businessName,
			long standardTime,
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
			double userRequestInterval,
			double concurrentUser,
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
			double maxTps ) {
		// The identifiers and the standard time are stored as given. Every measured value from
		// serviceCount through maxTps passes through relu first, so a field read later may differ
		// from the argument passed in. The 28 trailing parameters are all double, so a swapped
		// pair compiles silently. Keep call sites in the declared order.
		this.domainId = domainId;
		this.domainName = domainName;
		this.businessId = businessId;
		this.businessName = businessName;
		this.standardTime = standardTime;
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
		this.userRequestInterval = relu(userRequestInterval);
		this.concurrentUser = relu(concurrentUser);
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
