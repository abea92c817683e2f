package com.belladex.core;

/**
 * One network entry of the config: its name, ids, priority and the source it was read from.
 */
public final class AdConfig {
    private final String name;
    private final String appId;
    private final String adUnitId;
    private final int priority;
    private final int source;

    AdConfig(String name, String appId, String adUnitId, int priority, int source) {
        this.name = name;
        this.appId = appId;
        this.adUnitId = adUnitId;
        this.priority = priority;
        this.source = source;
    }

    public String getName() {
        return name;
    }

    public String getAppId() {
        return appId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * The source this entry was read from.
     */
    public int getSource() {
        return source;
    }
}
