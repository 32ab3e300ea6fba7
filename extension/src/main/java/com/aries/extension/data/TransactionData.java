/*
 * Immutable record of one transaction: domain and instance identity, client details, timing values
 * and error type, all set in the constructor and exposed as public final fields.
 */
package com.aries.extension.data;

public class TransactionData {
    public final short domainId;
    public final String domainName;
    public final int instanceId;
    public final String instanceName;
    public final long txid;
    public final String guid;
    public final String clientIp;
    public final long clientId;
    public final String userId;
    public final int networkTime;
    public final int frontendTime;
    public final long startTime;
    public final long endTime;
    public final long collectTime;
    public final int responseTime;
    public final int cpuTime;
    public final int sqlTime;
    public final int fetchTime;
    public final int externalcallTime;
    /**
     * errorType is stored as given; no null-to-empty conversion happens here.
     */
    public final String errorType;
    public final String applicationName;

    /**
     * Copies every argument unchanged. Unlike the metrics batch records, nothing here is clamped
     * with relu, so negative times pass through as given. Start, end and collect times are longs
     * while the per-part times are ints, so those values must fit int range at construction.
     */
    public TransactionData(short domainId, String domainName, int instanceId, String instanceName, long txid, String guid, String clientIp, long clientId, String userId, int networkTime, int frontendTime, long startTime, long endTime, long collectTime, int responseTime, int cpuTime, int sqlTime, int fetchTime, int externalcallTime, String errorType, String applicationName) {
        this.domainId = domainId;
        this.domainName = domainName;
        this.instanceId = instanceId;
        this.instanceName = instanceName;
        this.txid = txid;
        this.guid = guid;
        this.clientIp = clientIp;
        this.clientId = clientId;
        this.userId = userId;
        this.networkTime = networkTime;
        this.frontendTime = frontendTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.collectTime = collectTime;
        this.responseTime = responseTime;
        this.cpuTime = cpuTime;
        this.sqlTime = sqlTime;
        this.fetchTime = fetchTime;
        this.externalcallTime = externalcallTime;
        this.errorType = errorType;
        this.applicationName = applicationName;
    }
}
