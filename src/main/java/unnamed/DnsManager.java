/*
 * Resolves host names through a cache, a local resolver and a list of configured DnsService
 * instances, and reports each step to listeners. getHostByName serves cached records and schedules
 * a background refresh when a record needs an update. On a miss it resolves under a per-host lock,
 * so only one thread queries a given host. resolveHost and lookupHosts choose the order of local
 * and service lookups from preferLocal. lookupService and lookupServiceBatch apply the whitelist
 * and try services in list order until one answers. Configuration arrives as one snapshot through
 * applyConfig.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 管理来自 {@link DnsService}，{@link LocalDnsService} 的查找。
 * <p>
 * 此类监听所有下游 Dns 响应，并将结果返回到所有注册的侦听器。
 */
public class DnsManager {
    /**
     * Shared store written by foreground misses, background refreshes, preload and refreshHost.
     */
    public final DnsCache cache;
    public final LocalDnsService localService = new LocalDnsService();
    /**
     * When true, configured services are queried before the local resolver; when false, the local
     * resolver goes first.
     */
    public volatile boolean preferLocal = false;
    /**
     * Tried in list order; null turns off every service lookup.
     */
    public volatile List<DnsService> services;
    /**
     * For single lookups a null or empty list admits every host.
     */
    public volatile List<String> whitelist;
    /**
     * notifyListeners skips reporting only when both this and listener are null.
     */
    public volatile List<StatsListener> listeners;
    //Dns Record 全局 TTL，大于 0 时覆盖 Dns Record TTL
    public volatile long ttl;
    public volatile DnsPolicy policy;
    public volatile DnsCallback listener;
    /**
     * Holds hosts whose background refresh is queued or running, so a stale hit schedules at most
     * one refresh per host.
     */
    public final Collection<String> refreshingHosts = Collections.synchronizedSet(new HashSet<>(8));
    /**
     * One lock per host, created on first use by getHostLock, which serializes cache misses for
     * the same host.
     */
    public final ConcurrentHashMap<String, ReentrantLock> hostLocks = new ConcurrentHashMap<>(8);
    public volatile DnsOptions.DnsConfigSnapshot config;

    public DnsManager(DnsCache dnsCache) {
        cache = dnsCache;
    }

    /**
     * Runs on TaskExecutor. A null result leaves the old cache record in place. Removing the host
     * in finally lets a later stale hit schedule a new refresh even if resolveHost throws.
     */
    private void refreshCacheEntry(boolean preferLocal, String host) {
        try {
            DnsRecord record = resolveHost(preferLocal, host);
            if (record != null) {
                cache.put(Collections.singletonList(record));
            }
        } finally {
            refreshingHosts.remove(host);
        }
    }

    /**
     * A null or empty batch result leaves the cache unchanged and sends no ANALYSIS events.
     */
    private void preloadHosts(String[] hosts) {
        List<DnsRecord> records = lookupHosts(preferLocal, Arrays.asList(hosts));
        if (records != null && records.size() > 0) {
            cache.put(records);
            for (DnsRecord record : records) {
                notifyListeners(DnsResultType.ANALYSIS, record);
            }
        }
    }

    @Nullable
    public final DnsRecord resolveHost(boolean preferLocal, String host) {
        DnsRecord result;
        List<DnsService> dnsServiceList = services;
        List<String> hostsWhitelist = whitelist;
        if (preferLocal) {
            result = lookupService(dnsServiceList, hostsWhitelist, host);
            if (result == null) {
                result = lookupLocal(host);
            }
        } else {
            result = lookupLocal(host);
            if (result == null) {
                result = lookupService(dnsServiceList, hostsWhitelist, host);
            }
        }
        return result;
    }

    @Nullable
    @WorkerThread
    public DnsRecord getHostByName(String hostname, DnsOptions.DnsRequest dnsRequest) {
        DnsRecord result = null;
        if (hostname == null) {
            return null;
        }
        // Read once so the scheduled refresh and the miss path use the same lookup order even if
        // applyConfig runs meanwhile.
        final boolean preferLocal = this.preferLocal;
        DnsRecord record = cache.get(hostname);
        if (null != record) {
            if (record.needsUpdate()) {
                //缓存需要更新时在后台刷新
                ReentrantLock lock = getHostLock(hostname);
                // tryLock never blocks a hit: if another thread holds the lock, this caller
                // returns the stale record without scheduling anything.
                if (lock.tryLock()) {
                    //已经获得锁
                    DnsLogger.debug("DnsManager", "The host: " + hostname + " cache is need update at thread " + Thread.currentThread().getName());
                    // A second guard is needed because the lock is released before the refresh
                    // task runs; the set keeps the host marked until that task finishes.
                    if (!refreshingHosts.contains(hostname)) {
                        DnsLogger.debug("DnsManager", "The host: " + hostname + " addon refreshing host list at thread " + Thread.currentThread().getName() + ", wait for execute.");
                        refreshingHosts.add(hostname);
                        TaskExecutor.getInstance().execute(() -> refreshCacheEntry(preferLocal, hostname));
                    } else {
                        DnsLogger.debug("DnsManager", "The host: " + hostname + " is refreshing cache, can do noting at current thread.");
                    }
                    lock.unlock();
                } else {
                    DnsLogger.debug("DnsManager", "The host: " + hostname + " is refreshing, get lock fail, and do nothing at current thread.");
                }
            }
            DnsLogger.debug("DnsManager", "The host: " + hostname + " result from cache. ");
            // The stale record is still reported and returned, so callers get an answer while the
            // refresh is pending.
            notifyListeners(DnsResultType.ANALYSIS, record);
            result = record;
        } else {
            ReentrantLock lock = getHostLock(hostname);
            lock.lock();
            try {
                // Checked again under the lock: a thread that waited here finds the record cached
                // by the previous holder and skips a second lookup.
                record = cache.get(hostname);
                if (null == record) {
                    record = resolveHost(preferLocal, hostname);
                    if (record != null) {
                        cache.put(Collections.singletonList(record));
                    }
                }
            } finally {
                lock.unlock();
            }
            // ANALYSIS is reported only when a record exists; a failed resolve returns null with
            // no such event.
            if (null != record) {
                //存在且已更新至缓存
                notifyListeners(DnsResultType.ANALYSIS, record);
                result = record;
            }
        }
        return result;
    }

    @Nullable
    public final DnsRecord lookupLocal(String host) {
        DnsRecord result;
        result = localService.lookup(host);
        if (result == null) {
            notifyListeners(DnsResultType.DNS_SERVICE_FAILURE, DnsRecord.create(host, localService.getSource()));
        } else {
            if (ttl > 0) {
                result = result.toBuilder().setMaxAgeSeconds(ttl).build();
            }
            notifyListeners(DnsResultType.DNS_SERVICE_SUCCESS, result);
        }
        return result;
    }

    @Nullable
    public final DnsRecord lookupService(List<DnsService> services, @Nullable List<String> hostsWhitelist, String host) {
        DnsRecord record = null;
        boolean onWhitelist = isOnWhitelist(hostsWhitelist, host);
        if (!onWhitelist) {
            DnsLogger.warn("DnsManager", "The host: " + host + " is not on whitelist.");
            return null;
        }
        if (services != null) {
            for (DnsService service : services) {
                record = service.lookup(host);
                if (record != null) {
                    break;
                }
                notifyListeners(DnsResultType.DNS_SERVICE_FAILURE, DnsRecord.create(host, service.getSource()));
            }
            // If we found a singleResponseRecord
            if (record != null) {
                if (ttl > 0) {
                    record = record.toBuilder().setMaxAgeSeconds(ttl).build();
                }
                notifyListeners(DnsResultType.DNS_SERVICE_SUCCESS, record);
            }
        }
        return record;
    }

    /**
     * preferLocal 为 true 时先查询 DnsService 列表，否则先查询本地服务；先查询的一方无结果时再查询另一方。
     */
    @Nullable
    public final List<DnsRecord> lookupHosts(boolean preferLocal, @NonNull List<String> hosts) {
        List<DnsRecord> results;
        List<DnsService> dnsServiceList = services;
        List<String> hostWhitelist = whitelist;
        if (preferLocal) {
            results = lookupServiceBatch(dnsServiceList, hostWhitelist, hosts);
            // The service batch may return null, so both null and empty fall back to local;
            // lookupLocalBatch never returns null, so the other branch checks only the size.
            if (results == null || results.size() == 0) {
                results = lookupLocalBatch(hosts);
            }
        } else {
            results = lookupLocalBatch(hosts);
            if (results.size() == 0) {
                results = lookupServiceBatch(dnsServiceList, hostWhitelist, hosts);
            }
        }
        return results;
    }

    @NonNull
    public final List<DnsRecord> lookupLocalBatch(List<String> hosts) {
        List<DnsRecord> recordList;
        List<DnsRecord> preloadHosts = localService.lookupAll(hosts);
        recordList = new ArrayList<>(preloadHosts.size());
        if (preloadHosts.size() > 0) {
            for (DnsRecord record : preloadHosts) {
                if (record.hasTags()) {
                    if (ttl > 0) {
                        record = record.toBuilder().setMaxAgeSeconds(ttl).build();
                    }
                    notifyListeners(DnsResultType.DNS_SERVICE_SUCCESS, record);
                    recordList.add(record);
                } else {
                    notifyListeners(DnsResultType.DNS_SERVICE_FAILURE, record);
                }
            }
        }
        return recordList;
    }

    @Nullable
    public final List<DnsRecord> lookupServiceBatch(@Nullable List<DnsService> services, @Nullable List<String> hostsWhitelist, @NonNull List<String> hosts) {
        List<DnsRecord> recordList = null;
        if (services == null) return null;
        List<String> noLimitHosts = filterWhitelist(hostsWhitelist, hosts);
        // An empty whitelist filters out every host here, unlike isOnWhitelist, so this path
        // returns null.
        if (noLimitHosts == null || noLimitHosts.size() == 0) return null;
        for (DnsService service : services) {
            List<DnsRecord> preloadHosts = service.lookupAll(noLimitHosts);
            if (preloadHosts.size() > 0) {
                recordList = new ArrayList<>(preloadHosts.size());
                for (DnsRecord record : preloadHosts) {
                    if (record.hasTags()) {
                        if (ttl > 0) {
                            record = record.toBuilder().setMaxAgeSeconds(ttl).build();
                        }
                        recordList.add(record);
                        notifyListeners(DnsResultType.DNS_SERVICE_SUCCESS, record);
                    } else {
                        notifyListeners(DnsResultType.DNS_SERVICE_FAILURE, record);
                    }
                }
                break;
            } else {
                // A service that answered with nothing gets one failure event for each filtered
                // host.
                for (String host : noLimitHosts) {
                    notifyListeners(DnsResultType.DNS_SERVICE_FAILURE, DnsRecord.create(host, service.getSource()));
                }
            }
        }
        return recordList;
    }

    /**
     * Synchronized so that two threads missing the same host receive the same lock instance; an
     * unguarded get-then-put could create two.
     */
    public final synchronized ReentrantLock getHostLock(String hostname) {
        ReentrantLock lock = hostLocks.get(hostname);
        if (lock == null) {
            DnsLogger.debug("DnsManager", "The host: " + hostname + " lock is null, create new one.");
            lock = new ReentrantLock();
            hostLocks.put(hostname, lock);
        }
        return lock;
    }

    /**
     * Returns at once; resolving and caching happen on TaskExecutor.
     */
    public void preload(@Nullable String[] hosts) {
        if (hosts == null || hosts.length == 0) {
            DnsLogger.warn("DnsManager", "Preload fail because hosts is null");
            return;
        }
        TaskExecutor.getInstance().execute(() -> preloadHosts(hosts));
    }

    /**
     * Runs synchronously and refreshes only hosts already cached; if resolution fails, the old
     * record stays and false is returned.
     */
    public boolean refreshHost(String hostname) {
        DnsRecord oldCache = cache.get(hostname);
        if (oldCache == null) {
            DnsLogger.info("DnsManager", "Cache is not host:'" + hostname + "', ignore operation.");
            return false;
        }
        DnsRecord refreshCache = resolveHost(preferLocal, hostname);
        if (refreshCache != null) {
            cache.put(Collections.singletonList(refreshCache));
            DnsLogger.debug("DnsManager", "Refresh DnsCache '" + hostname + "' success.");
            notifyListeners(DnsResultType.ANALYSIS, refreshCache);
            return true;
        }
        DnsLogger.debug("DnsManager", "Refresh DnsCache '" + hostname + "' failure. continue to use old cache data");
        return false;
    }

    public final void notifyListeners(@NonNull DnsResultType type, @NonNull DnsRecord record) {
        if (listener == null && listeners == null) {
            return;
        }
        // Reporting is asynchronous: the listener values current at submit time go to the task.
        TaskExecutor.getInstance().submit(AnalysisReporterTask.create(type, record, listeners, listener));
    }

    /**
     * Example: hosts [a, b, c] with whitelist [a, c] give [a, c] and a warning naming [b].
     * Duplicates in hosts are kept, and a null whitelist returns a copy of hosts.
     */
    public final List<String> filterWhitelist(@Nullable List<String> whitelist, @Nullable List<String> hosts) {
        if (hosts == null) return null;
        List<String> out = new ArrayList<>(hosts);
        List<String> noPermissionHosts = new ArrayList<>(hosts);
        if (whitelist != null) {
            out.retainAll(whitelist);
            noPermissionHosts.removeAll(whitelist);
            if (noPermissionHosts.size() > 0) {
                DnsLogger.warn("DnsManager", "Found host is not on whitelist, such as: " + noPermissionHosts);
            }
        }
        return out;
    }

    /**
     * Fields are written one at a time, and readers take no lock, so a concurrent lookup that
     * reads several fields may see some from the previous snapshot.
     */
    public synchronized void applyConfig(@NonNull DnsOptions.DnsConfigSnapshot config) {
        preferLocal = config.isPreferLocal();
        listener = config.getReporter();
        listeners = config.getListeners();
        services = config.getServices();
        whitelist = config.getWhitelist();
        ttl = config.getTtl();
        policy = config.getPolicy();
        this.config = config;
    }

    public final boolean isOnWhitelist(@Nullable List<String> whitelist, @NonNull String host) {
        // A null or empty whitelist admits every host.
        return whitelist == null || whitelist.size() == 0 || whitelist.contains(host);
    }
}
