// Stand-in for the HTTPDNS SDK's per-lookup statistics listener.
package unnamed;

import java.util.Map;

public interface StatsListener {
    void onStats(DnsResultType kind, DnsRecord record, Map<String, Object> extras);
}
