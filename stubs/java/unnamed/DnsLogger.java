// Stand-in for the HTTPDNS SDK's DnsManager logger; same output as the SDK Logger.
package unnamed;

public final class DnsLogger extends Logger {
}
