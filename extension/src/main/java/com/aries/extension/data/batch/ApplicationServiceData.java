/*
 * Per-application batch record for one instance at a standard time, carrying call counts, failure
 * counts and per-transaction timing averages. The constructor stores its arguments as given and
 * toMap exposes a small subset of them. toString formats whatever toMap returns, so any new output
 * field has to be added to toMap.
 */
package com.aries.extension.data.batch;

import com.aries.extension.data.BatchData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ApplicationServiceData extends BatchData {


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
    /**
     * Held as a double although named a count, like the per-transaction averages around it.
     */
    public final double frontEndMeasureCount;
    public final double methodTimePerTransaction;
    public final long maxResponseTime;
    public final double responseTimeStandardDeviation;


    /**
     * Unlike the metrics batch records, this constructor does not pass values through relu, so
     * negative averages or sums are kept.
     */
    public ApplicationServiceData(short domainId, String domainName, int instanceId, String instanceName, long standardTime, String applicationName, long callCount, double responseTime, long failureCount, long badResponseCount, double sqlCountPerTransaction, double sqlTimePerTransaction, long sqlTimeSum, double externalCallCountPerTransaction, double externalCallTimePerTransaction, long externalCallTimeSum, double fetchTimePerTransaction, double frontEndTimePerTransaction, double frontEndNetworkTimePerTransaction, double cpuTimePerTransaction, double frontEndMeasureCount, double methodTimePerTransaction, long maxResponseTime, double responseTimeStandardDeviation) {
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

    /**
     * Builds a fresh HashMap on each call with just domainId, boxed as a Short, and domainName.
     * Every other field is left out of the map and therefore out of toString.
     */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("domainId", domainId);
        map.put("domainName", domainName);
        return map;
    }

    /**
     * Walks toMap's entries in HashMap order, which is unspecified, appending "key:value, " for
     * each and then a newline. Domain 3 named "web" can print as "domainId:3, domainName:web, ",
     * and the trailing separator is kept.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        Map<String, Object> map = toMap();
        Iterator<String> iter = map.keySet().iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            // Null values, such as a null domainName, print as the text "null" through string
            // concatenation.
            sb.append(key + ":" + map.get(key) + ", ");
        }
        sb.append("\n");
        return sb.toString();
    }
}
