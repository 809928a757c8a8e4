// Stand-in for the HTTPDNS SDK's result reporter callback.
package unnamed;

import java.util.Map;

public interface DnsCallback {
    void onResult(DnsResultType type, Map<String, Object> data);
}
