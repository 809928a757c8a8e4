// Stand-in for the HTTPDNS SDK's in-memory record cache; records it hands out are marked as cached.
package unnamed;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DnsCache {
    private final ConcurrentHashMap<String, DnsRecord> records = new ConcurrentHashMap<>();

    /** Returns the cached record, or null when there is none or it has expired. */
    public DnsRecord get(String host) {
        DnsRecord record = records.get(host);
        if (record != null && record.checkStatus() == DnsRecord.Status.EXPIRE) {
            records.remove(host, record);
            return null;
        }
        return record;
    }

    public void put(List<DnsRecord> list) {
        for (DnsRecord record : list) {
            records.put(record.getKey(), record.toBuilder().setEnabled(true).build());
        }
    }
}
