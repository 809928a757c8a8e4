/*
 * Picks one device identifier and tags it with its kind, trying live sources first (UDID, then
 * IMEI, then serial number) and then cached values chosen by a flag bit mask. Subclasses supply
 * the live getters, the flag mask and the serial-to-UDID hash. The cached getters fill a shared
 * device-info cache lazily and reuse it. Whether a magic version string is available decides both
 * how a live serial is reported and which flag-based lookup runs.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public abstract class DeviceIdResolver {
    public abstract String getImei();

    public abstract int getIdFlags();

    public abstract String getUdid();

    public abstract String getSerialNumber();

    public abstract String hashUdid(String serialNumber);

    /**
     * Resolves the device id: UDID first, then IMEI, then serial number,
     * and finally the cached ids selected by {@link #getIdFlags()}.
     *
     * @param context Context used to read the cached ids
     * @return given device ID
     */
    public DeviceIdResult getDeviceId(Context context) {
        String udid = getUdid();
        if (!TextUtils.isEmpty(udid)) {
            return new DeviceIdResult(IdType.UDID, udid);
        }
        String imei = getImei();
        if (!TextUtils.isEmpty(imei)) {
            return new DeviceIdResult(IdType.IMEI, imei);
        }
        // Evaluated before the serial is read, and it also fills the cached magic version when
        // that is empty.
        boolean isMagic = hasMagicFlag();
        String sn = getSerialNumber();
        if (!TextUtils.isEmpty(sn)) {
            // With a magic version the raw serial is returned as SN; without one it is hashed and
            // reported as a UDID.
            if (isMagic) {
                return new DeviceIdResult(IdType.SN, sn);
            } else {
                return new DeviceIdResult(IdType.UDID, hashUdid(sn));
            }
        }
        // No live id was found, so the magic check picks between the two cached, flag-driven
        // lookups.
        if (isMagic) {
            int flags = getIdFlags();
            return getIdsByFlags(flags, context);
        }
        int flags = getIdFlags();
        return getIdsByFlagsFallback(flags, context);
    }

    // flag bits: 1 = SN, 2 = IMEI, 4 (with 1) = hashed SN as UDID
    public final DeviceIdResult getIdsByFlagsFallback(int flags, Context context) {
        // Checks bits in a fixed order: bits 4 and 1 together win outright, then bit 1, then bit
        // 2. Example: flags 5 returns the hashed cached serial as a UDID, while flags 3 with an
        // empty cached serial falls through and returns the cached IMEI, even if that is empty
        // too.
        String permanentId = "";
        if ((flags & 4) != 0 && (flags & 1) != 0) {
            String sn = getSnCached(context);
            permanentId = hashUdid(sn);
            return new DeviceIdResult(IdType.UDID, permanentId);
        }
        if ((flags & 1) != 0) {
            permanentId = getSnCached(context);
            // An empty serial does not end the lookup, so bit 2 can still supply an IMEI.
            if (!TextUtils.isEmpty(permanentId)) {
                return new DeviceIdResult(IdType.SN, permanentId);
            }
        }
        if ((flags & 2) != 0) {
            String imeiCached = getImeiCached(context);
            return new DeviceIdResult(IdType.IMEI, imeiCached);
        }
        // Reached only without bit 2; the value is either the initial empty string or the empty
        // cached serial left by the bit-1 check.
        return new DeviceIdResult(IdType.EMPTY, permanentId);
    }

    public final DeviceIdResult getIdsByFlags(int flags, Context context) {
        // Any non-zero flag first tries the cached UDID, then bit 2 tries the IMEI and bit 1 the
        // serial. The serial is returned as SN even when empty. Example: flags 4 with no cached
        // UDID returns EMPTY carrying that empty UDID.
        String uuid = "";
        if (flags != 0) {
            String udidCached = getUdidCached();
            if (!TextUtils.isEmpty(udidCached)) {
                return new DeviceIdResult(IdType.UDID, udidCached);
            }
            // Keeps the empty candidate so the EMPTY result carries the last value tried if no
            // later branch returns.
            uuid = udidCached;
        }
        if ((flags & 2) != 0) {
            String imeiCached = getImeiCached(context);
            if (!TextUtils.isEmpty(imeiCached)) {
                return new DeviceIdResult(IdType.IMEI, imeiCached);
            }
            uuid = imeiCached;
        }
        if ((flags & 1) != 0) {
            String snCached = getSnCached(context);
            return new DeviceIdResult(IdType.SN, snCached);
        }
        return new DeviceIdResult(IdType.EMPTY, uuid);
    }

    /**
     * Queries the magic version only while the cached value is empty, and returns true once a
     * non-empty value is cached.
     */
    public final boolean hasMagicFlag() {
        DeviceInfoCache cache = CacheHolder.getInstance().getCache();
        if (TextUtils.isEmpty(cache.getMagic())) {
            cache.setMagic(AppInfoUtils.magicVersion());
        }
        return !TextUtils.isEmpty(cache.getMagic());
    }

    public final String getImeiCached(Context context) {
        DeviceInfoCache cache = CacheHolder.getInstance().getCache();
        // Empty counts as missing, so a source that keeps returning empty is queried again on
        // every call; the same holds for the serial and UDID getters below.
        if (TextUtils.isEmpty(cache.getImei())) {
            cache.setImei(AppInfoUtils.imei(context));
        }
        return cache.getImei();
    }

    public final String getSnCached(Context context) {
        DeviceInfoCache cache = CacheHolder.getInstance().getCache();
        if (TextUtils.isEmpty(cache.getSn())) {
            cache.setSn(AppInfoUtils.serialNumber(context));
        }
        return cache.getSn();
    }

    public final String getUdidCached() {
        DeviceInfoCache cache = CacheHolder.getInstance().getCache();
        if (TextUtils.isEmpty(cache.getUdid())) {
            cache.setUdid(AppInfoUtils.udid());
        }
        return cache.getUdid();
    }
}
