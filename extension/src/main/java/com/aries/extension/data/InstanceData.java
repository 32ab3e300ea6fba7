/*
 * Immutable holder for one instance's identity and host details, filled once by the constructor
 * and read through public final fields.
 */
package com.aries.extension.data;

public class InstanceData {
    public final int instanceId;
    public final String version;
    public final String description;
    public final String ipAddress;
    public final String platform;
    public final String hostName;
    public final String configFilePath;


    /**
     * Stores each argument as given, with no null checks or trimming.
     */
    public InstanceData(int instanceId, String version, String description, String ipAddress, String platform, String hostName, String configFilePath) {
        this.instanceId = instanceId;
        this.version = version;
        this.description = description;
        this.ipAddress = ipAddress;
        this.platform = platform;
        this.hostName = hostName;
        this.configFilePath = configFilePath;
    }
}
