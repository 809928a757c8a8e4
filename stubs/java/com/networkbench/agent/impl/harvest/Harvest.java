// Stand-in for the APM agent harvest hub: current activity, switches, harvester and its connection.
package com.networkbench.agent.impl.harvest;

public final class Harvest {
    /** Thresholds the collector would send; slow start is 3 s by default. */
    public static class Configuration {
        public volatile long slowStartThreshold = 3000;

        public long getSlowStartThreshold() {
            return slowStartThreshold;
        }
    }

    public static volatile String currentActivityName;
    public static volatile boolean webViewEnabled;
    public static volatile boolean httpNetworkEnabled;
    private static final Harvest INSTANCE = new Harvest();
    private final Configuration configuration = new Configuration();
    private final HarvestData harvestData = new HarvestData();
    private final HarvestConnection harvestConnection = new HarvestConnection();
    public volatile Harvester harvester;

    public static Harvest getInstance() {
        return INSTANCE;
    }

    public static boolean isWebView_enabled() {
        return webViewEnabled;
    }

    public static boolean isHttp_network_enabled() {
        return httpNetworkEnabled;
    }

    public Harvester getHarvester() {
        return harvester;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public HarvestData getHarvestData() {
        return harvestData;
    }

    public HarvestConnection getHarvestConnection() {
        return harvestConnection;
    }
}
