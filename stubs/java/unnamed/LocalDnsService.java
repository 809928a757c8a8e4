// Stand-in for the HTTPDNS SDK's local (system resolver) DNS service.
package unnamed;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class LocalDnsService implements DnsService {
    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public List<DnsRecord> resolve(List<String> hosts) {
        List<DnsRecord> records = new ArrayList<>();
        for (String host : hosts) {
            DnsRecord record = lookup(host);
            records.add(record == null ? DnsRecord.create(host, getSource()) : record);
        }
        return records;
    }

    @Override
    public DnsRecord lookup(String host) {
        try {
            List<String> ips = new ArrayList<>();
            for (InetAddress address : InetAddress.getAllByName(host)) {
                ips.add(address.getHostAddress());
            }
            return new DnsRecord.Builder(host).setPriority(getPriority()).setTags(ips)
                    .setTimestamp(System.currentTimeMillis()).setLabel("local").build();
        } catch (Exception e) {
            Logger.warn("LocalDns", "lookup " + host + " failed: " + e.getMessage());
            return null;
        }
    }
}
