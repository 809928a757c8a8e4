/*
 * Builds a statistics payload for one DNS record and, when run, delivers it to any listeners and
 * to an optional callback. run collects the client IP and network type once into a shared extras
 * map, hands it to each listener with the original kind, then calls report, which turns the kind
 * plus the record's priority into a finer result type and merges the extras into the payload.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnalysisReporterTask implements Runnable {

    @NonNull
    public final DnsRecord analysis;
    @NonNull
    public final DnsResultType kind;
    @Nullable
    public final List<StatsListener> listeners;
    @Nullable
    public final DnsCallback reporter;

    public AnalysisReporterTask(@Nullable List<StatsListener> listeners, @Nullable DnsCallback reporter,
                                @NonNull DnsResultType kind, @NonNull DnsRecord analysis) {
        this.listeners = listeners;
        this.reporter = reporter;
        this.kind = kind;
        this.analysis = analysis;
    }

    public final void report(Map<String, Object> extras) {
        Map<String, Object> data = new HashMap<>();
        DnsResultType type;
        // Priority 1 selects the local variants; for example, DNS_SERVICE_FAILURE with priority 2
        // becomes REQUEST_FAILURE, and any other kind becomes ANALYSIS.
        switch (kind) {
            case DNS_SERVICE_SUCCESS:
                if (analysis.getPriority() == 1) {
                    type = DnsResultType.LOCAL;
                } else {
                    type = DnsResultType.REQUEST;
                }
                break;
            case DNS_SERVICE_FAILURE:
                if (analysis.getPriority() == 1) {
                    type = DnsResultType.LOCAL_FAILURE;
                } else {
                    type = DnsResultType.REQUEST_FAILURE;
                }
                break;
            default:
                type = DnsResultType.ANALYSIS;
        }
        switch (type) {
            case REQUEST:
            case LOCAL:
            case ANALYSIS:
                data.put("is_success", 1);
                data.put("analysis_type", analysis.getPriority());
                data.put("host", analysis.getKey());
                data.put("analysis_ip", analysis.getTags());
                data.put("ttl", analysis.getMaxAgeSeconds());
                data.put("dns_server_ip", analysis.getLabel());
                data.put("is_cache", analysis.getEnabledAsInt());
                break;
            // Failure types carry only the success flag, priority, host and cache flag, with no
            // IPs, TTL or server.
            default:
                data.put("is_success", 0);
                data.put("analysis_type", analysis.getPriority());
                data.put("host", analysis.getKey());
                data.put("is_cache", analysis.getEnabledAsInt());
        }

        // Extras are merged last, so their keys overwrite same-named record fields.
        data.putAll(extras);
        reporter.onResult(type, data);
    }

    @Override
    public void run() {
        // With nobody to notify, the network lookups below are skipped.
        if (listeners == null && reporter == null) {
            return;
        } //无需上报
        Map<String, Object> extras = new HashMap<>();
        extras.put("client_ip", NetworkUtils2.getClientIp(DnsConfig.getInstance().getContext()));
        extras.put("network_type", NetworkUtils2.getNetworkType(DnsConfig.getInstance().getContext()));
        if (listeners != null) {
            for (StatsListener listener : listeners) {
                // Listeners receive the unmapped kind, and all of them share one extras map.
                listener.onStats(kind, analysis, extras);
            }
        } //监听方式
        if (reporter != null) {
            // run reaches this call only with a non-null reporter.
            report(extras);
        }
    }

    @NonNull
    public static AnalysisReporterTask create(@NonNull DnsResultType kind, @NonNull DnsRecord analysis,
                                              @Nullable List<StatsListener> listeners, @Nullable DnsCallback reporter) {
        return new AnalysisReporterTask(listeners, reporter, kind, analysis);
    }
}
