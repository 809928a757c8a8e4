// Stand-in for the HTTPDNS SDK's resolver contract (DnsService) that DnsManager queries.
package unnamed;

import java.util.List;

public interface DnsService {
    int getPriority();

    List<DnsRecord> resolve(List<String> hosts);

    DnsRecord lookup(String host);

    default List<DnsRecord> lookupAll(List<String> hosts) {
        List<DnsRecord> records = resolve(hosts);
        return records == null ? new java.util.ArrayList<>() : records;
    }

    /** The source of a record is the priority of the service that produced it. */
    default int getSource() {
        return getPriority();
    }
}
