// Stand-in for the HTTPDNS SDK's lookup policy; DnsManager only stores it.
package unnamed;

public interface DnsPolicy {
}
