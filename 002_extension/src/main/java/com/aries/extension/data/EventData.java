package com.aries.extension.data;

/**
 * Immutable event record. Every field is set once in the constructor, and no value is checked,
 * copied or defaulted.
 */
public class EventData {
    public final short domainId;
    public final String domainName;
    public final long time;
    public final int instanceId;
    public final String instanceName;
    public final String errorType;
    public final String metricsName;
    public final String eventLevel;
    public final String message;
    public final double value;
    public final String otype;
    public final String detailMessage;
    public final String serviceName;
    public final long txid;
    public final String customMessage;
    public final InstanceData instanceData;

    /**
     * Arguments are stored in the order declared. Any reference argument, including instanceData,
     * may be null and is kept as null.
     */
    public EventData(short domainId, String domainName, long time, int instanceId, String instanceName, String errorType, String metricsName, String eventLevel, String message, double value, String otype, String detailMessage, String serviceName, long txid, String customMessage, InstanceData instanceData) {
        this.domainId = domainId;
        this.domainName = domainName;
        this.time = time;
        this.instanceId = instanceId;
        this.instanceName = instanceName;
        this.errorType = errorType;
        this.metricsName = metricsName;
        this.eventLevel = eventLevel;
        this.message = message;
        this.value = value;
        this.otype = otype;
        this.detailMessage = detailMessage;
        this.serviceName = serviceName;
        this.txid = txid;
        this.customMessage = customMessage;
        this.instanceData = instanceData;
    }
}
