/*
 * Holds one monitoring event as a set of public final fields: the domain and its group hierarchy,
 * the instance, the metric name and level, messages, a numeric value, a transaction id and an
 * attached InstanceData. The four constructors differ only in which descriptive strings they
 * accept, and any string they leave out is stored as an empty string rather than null.
 */
package com.aries.extension.data;

import java.util.Collections;
import java.util.List;

public class EventData {
	
	public final short domainId;
	/**
	 * The caller's list is stored by reference, not copied; final only blocks reassignment, so
	 * later changes to that list show through this event.
	 */
	public final List<String> domainGroupHierarchy;
	public final String domainName;
	public final String domainDescription;
	public final long time;
	public final int instanceId;
	public final String instanceName;
	public final String instanceDescription;
	public final String businessName;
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
	 * Takes every field except businessName, which is fixed to an empty string. It has one
	 * parameter fewer than the full constructor, whose extra businessName string sits between
	 * instanceDescription and errorType; since both are String, a miscounted argument list selects
	 * the other overload and shifts each later string into the next field.
	 */
	public EventData(short domainId, List<String> domainGroupHierarchy, String domainName, String domainDescription, long time, int instanceId, String instanceName, String instanceDescription,
			String errorType, String metricsName, String eventLevel, String message, double value, String otype, String detailMessage, String serviceName,
			long txid, String customMessage, InstanceData instanceData) {
		this.domainId = domainId;
		this.domainGroupHierarchy = domainGroupHierarchy;
		this.domainName = domainName;
		this.domainDescription = domainDescription;
		this.time = time;
		this.instanceId = instanceId;
		this.instanceName = instanceName;
		this.businessName = "";
		this.instanceDescription = instanceDescription;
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
	
	/**
	 * Like the previous constructor but also without domainDescription, so both domainDescription
	 * and businessName end up empty; here domainName is followed directly by time.
	 */
	public EventData(short domainId, List<String> domainGroupHierarchy, String domainName, long time, int instanceId, String instanceName, String instanceDescription,
			String errorType, String metricsName, String eventLevel, String message, double value, String otype, String detailMessage, String serviceName,
			long txid, String customMessage, InstanceData instanceData) {
		this.domainId = domainId;
		this.domainGroupHierarchy = domainGroupHierarchy;
		this.domainName = domainName;
		this.domainDescription = "";
		this.time = time;
		this.instanceId = instanceId;
		this.instanceName = instanceName;
		this.businessName = "";
		this.instanceDescription = instanceDescription;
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
	
	/**
	 * The only constructor that sets every field from its own arguments; the shortest constructor
	 * delegates here.
	 */
	public EventData(short domainId, List<String> domainGroupHierarchy, String domainName, String domainDescription, long time, int instanceId, String instanceName, String instanceDescription,
			String businessName, String errorType, String metricsName, String eventLevel, String message, double value, String otype, String detailMessage, String serviceName,
			long txid, String customMessage, InstanceData instanceData) {
		this.domainId = domainId;
		this.domainGroupHierarchy = domainGroupHierarchy;
		this.domainName = domainName;
		this.domainDescription = domainDescription;
		this.time = time;
		this.instanceId = instanceId;
		this.instanceName = instanceName;
		this.instanceDescription = instanceDescription;
		this.businessName = businessName;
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
	
	/**
	 * Variant without domainGroupHierarchy, domainDescription, instanceDescription or businessName;
	 * the hierarchy becomes an empty list and the three strings become empty strings.
	 */
	public EventData(short domainId, String domainName, long time, int instanceId, String instanceName, String errorType, String metricsName, String eventLevel, String message, double value, String otype, String detailMessage, String serviceName, long txid, String customMessage, InstanceData instanceData) {
		// Arguments follow the full constructor's order, so the three empty strings land in
		// domainDescription, instanceDescription and businessName. Collections.emptyList() returns
		// an immutable list, so adding to domainGroupHierarchy on such an event throws
		// UnsupportedOperationException.
		this(domainId, Collections.<String>emptyList(), domainName, "", time, instanceId, instanceName, "", "", errorType, metricsName, eventLevel,
				message, value, otype, detailMessage, serviceName, txid, customMessage, instanceData);
	}
}
