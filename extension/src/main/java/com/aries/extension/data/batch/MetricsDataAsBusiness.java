/*
 * Business-level metrics record for one domain at a standard time, holding service, event, SQL,
 * external call, fetch and frontend measures. The constructor clamps every double metric to zero
 * or above through BatchData.relu before storing it. toMap picks just service time and count under
 * snake_case keys, and toString prints that map.
 */
package com.aries.extension.data.batch;

import com.aries.extension.data.BatchData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MetricsDataAsBusiness extends BatchData {

    /**
     * The identity fields (domain, business, standardTime) are stored as given, while all the
     * double fields below are clamped.
     */
    public final short domainId;
    public final String domainName;
    public final int businessId;
    public final String businessName;
    public final long standardTime;
    /**
     * Counts are doubles like the times, so fractional values are stored unchanged apart from the
     * clamp.
     */
    public final double serviceCount;
    public final double serviceTime;
    public final double serviceErrorCount;
    public final double serviceSlowCount;
    public final double serviceMethodTime;
    public final double serviceSqlTime;
    public final double serviceExternalCallTime;
    public final double serviceFetchTime;
    /**
     * serviceRate and serviceCpu are clamped like the counts, so a negative rate reads as 0.0.
     */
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
     * Each double goes through relu, so -1.5 is stored as 0.0 and 2.0 stays 2.0. NaN passes
     * unchanged because NaN < 0 is false. The integer and string identity arguments bypass relu.
     */
    public MetricsDataAsBusiness(short domainId, String domainName, int businessId, String businessName, long standardTime, double serviceCount, double serviceTime, double serviceErrorCount, double serviceSlowCount, double serviceMethodTime, double serviceSqlTime, double serviceExternalCallTime, double serviceFetchTime, double serviceRate, double serviceCpu, double activeService, double userRequestInterval, double concurrentUser, double eventNormalCount, double eventWarningCount, double eventFatalCount, double eventCount, double errorCount, double sqlCount, double sqlTime, double externalCallCount, double externalCallTime, double fetchCount, double fetchTime, double frontendMeasureCount, double averageFrontendTime, double averageFrontendNetworkTime, double maxTps) {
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

    /**
     * A new map on each call holds two entries, service_time and service_count, both boxed Doubles
     * taken from the already clamped fields. The other metrics are not exported.
     */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("service_time", this.serviceTime);
        map.put("service_count", this.serviceCount);
        return map;
    }

    /**
     * Formats toMap entries as "key:value, " in HashMap iteration order, ending with a newline. A
     * record with serviceTime 120.0 and serviceCount 4.0 may print "service_time:120.0,
     * service_count:4.0, " or the reverse.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        Map<String, Object> map = toMap();
        Iterator<String> iter = map.keySet().iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            sb.append(key + ":" + map.get(key) + ", ");
        }
        sb.append("\n");
        return sb.toString();
    }

}
