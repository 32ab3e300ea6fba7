/*
 * Domain-wide metrics record for one standard time. It adds alive instance counts, visit counts
 * and database pool figures to the service, event, SQL, external call, fetch and frontend
 * measures. The constructor clamps every double with BatchData.relu, and toMap exposes service
 * time and count under snake_case keys. toString renders that map, so fields not placed in toMap
 * never appear in printed output.
 */
package com.aries.extension.data.batch;

import com.aries.extension.data.BatchData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MetricsDataAsDomain extends BatchData {

    /**
     * Only domainId, domainName and standardTime escape clamping; there is no instance or business
     * identity here.
     */
    public final short domainId;
    public final String domainName;
    public final long standardTime;
    /**
     * A negative alive instance count from the caller is stored as 0.0 after relu.
     */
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
    /**
     * visitHour and visitDay are doubles, clamped like the other metrics.
     */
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
    /**
     * The pool figures are clamped independently, so nothing keeps averageDbPoolActiveCount at or
     * below averageDbPoolConfiguredCount or maxDbPoolActiveCount.
     */
    public final double averageDbPoolActiveCount;
    public final double averageDbPoolIdleCount;
    public final double averageDbPoolConfiguredCount;
    public final double maxDbPoolActiveCount;
    public final double maxTps;


    /**
     * Arguments map to fields by position, 37 in all, so callers must match this order exactly;
     * swapping two doubles compiles but stores each in the other's field. Each double passes
     * through relu: -0.5 becomes 0.0, 3.0 stays 3.0, and NaN is kept.
     */
    public MetricsDataAsDomain(short domainId, String domainName, long standardTime, double aliveInstanceCount, double serviceCount, double serviceTime, double serviceErrorCount, double serviceSlowCount, double serviceMethodTime, double serviceSqlTime, double serviceExternalCallTime, double serviceFetchTime, double serviceRate, double activeService, double userRequestInterval, double concurrentUser, double visitHour, double visitDay, double eventNormalCount, double eventWarningCount, double eventFatalCount, double eventCount, double errorCount, double sqlCount, double sqlTime, double externalCallCount, double externalCallTime, double fetchCount, double fetchTime, double frontendMeasureCount, double averageFrontendTime, double averageFrontendNetworkTime, double averageDbPoolActiveCount, double averageDbPoolIdleCount, double averageDbPoolConfiguredCount, double maxDbPoolActiveCount, double maxTps) {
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

    /**
     * Returns a fresh map holding just service_time and service_count, taken from the clamped
     * fields, so a negative serviceTime input shows as 0.0 here.
     */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("service_time", this.serviceTime);
        map.put("service_count", this.serviceCount);
        return map;
    }

    /**
     * Prints each toMap entry as "key:value, " in unspecified HashMap order and ends with a
     * newline, for example "service_count:10.0, service_time:250.0, " on one line.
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
