// Stand-in for the HTTPDNS SDK's options: the config snapshot DnsManager applies and the request tag.
package unnamed;

import java.util.List;

public final class DnsOptions {
    private DnsOptions() {
    }

    /** Per-request options; DnsManager takes it but reads nothing from it. */
    public static final class DnsRequest {
    }

    public static final class DnsConfigSnapshot {
        private final boolean preferLocal;
        private final DnsCallback reporter;
        private final List<StatsListener> listeners;
        private final List<DnsService> services;
        private final List<String> whitelist;
        private final long ttl;
        private final DnsPolicy policy;

        public DnsConfigSnapshot(boolean preferLocal, DnsCallback reporter, List<StatsListener> listeners,
                List<DnsService> services, List<String> whitelist, long ttl, DnsPolicy policy) {
            this.preferLocal = preferLocal;
            this.reporter = reporter;
            this.listeners = listeners;
            this.services = services;
            this.whitelist = whitelist;
            this.ttl = ttl;
            this.policy = policy;
        }

        public boolean isPreferLocal() {
            return preferLocal;
        }

        public DnsCallback getReporter() {
            return reporter;
        }

        public List<StatsListener> getListeners() {
            return listeners;
        }

        public List<DnsService> getServices() {
            return services;
        }

        public List<String> getWhitelist() {
            return whitelist;
        }

        public long getTtl() {
            return ttl;
        }

        public DnsPolicy getPolicy() {
            return policy;
        }
    }
}
