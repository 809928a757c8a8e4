/*
 * Holds a device's identifiers, tracking flags and build numbers, with getters and setters, a copy
 * constructor, a masked text summary and a test for whether any usable identifier is present. It
 * is also a Comparator that ranks two instances by how much identifying data each carries, so an
 * ascending sort puts the best-identified instance last. The DeviceInfoCache field feeds both the
 * identifier test and the ranking.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Comparator;
import java.util.Map;

public class DeviceIdInfo implements Comparator<DeviceIdInfo> {
    public String deviceId;
    public String anonymousId;
    public String uuid;
    /**
     * The OAID, Honor OAID, name, Android ID and upid fields start as empty strings, while
     * deviceId, anonymousId, uuid and aaid start as null; the emptiness checks below treat null
     * and empty the same.
     */
    public String oaidString = "";
    public String honorOaid = "";
    public String deviceName = "";
    public String aaid;
    public Map<String, String> extras;
    public boolean trackingLimited;
    public boolean trackingEnabled;
    public boolean uuidEnabled = false;
    /**
     * Each new instance gets its own cache; the copy constructor replaces it with the source's
     * object.
     */
    public DeviceInfoCache deviceInfo = new DeviceInfoCache();
    public int versionCode;
    public int buildNumber;

    public long timestamp = 0;
    public String androidId = "";
    public String upid = "";

    public DeviceIdInfo() {

    }

    /**
     * deviceInfo and extras are assigned by reference, so the copy and the source share the same
     * DeviceInfoCache object and the same map.
     */
    public DeviceIdInfo(DeviceIdInfo other) {
        deviceInfo = other.deviceInfo;
        setTrackingLimited(other.isTrackingLimited());
        setDeviceId(other.getDeviceId());
        setAnonymousId(other.getAnonymousId());
        setOaidString(other.getOaidString());
        setHonorOaid(other.getHonorOaid());
        setDeviceName(other.getDeviceName());
        setAndroidId(other.getAndroidId());
        setUpid(other.getUpid());
        setTrackingEnabled(other.isTrackingEnabled());
        setVersionCode(other.getVersionCode());
        setBuildNumber(other.getBuildNumber());
        setUuidEnabled(other.isUuidEnabled());
        setUuid(other.getUuid());
        setExtras(other.getExtras());
        setTimestamp(other.getTimestamp());
        setAaid(other.getAaid());
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getOaidString() {
        return oaidString;
    }

    public String getUpid() {
        return upid;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * True when at least one identifier is usable: the cache reports identifiers, or uuid is
     * non-empty while uuidEnabled is set, or any of aaid, upid, oaidString or honorOaid is
     * non-empty. deviceId, anonymousId and androidId are not consulted, so an instance holding
     * only those returns false.
     */
    public boolean hasIdentifiers() {
        return (deviceInfo != null && deviceInfo.hasIdentifiers())
                || (uuidEnabled && !TextUtils.isEmpty(uuid))
                || !TextUtils.isEmpty(aaid)
                || !TextUtils.isEmpty(upid)
                || !TextUtils.isEmpty(oaidString)
                || !TextUtils.isEmpty(honorOaid);
    }


    /**
     * Builds a one-line summary in which each listed identifier passes through AppContext.mask; a
     * null cache prints as empty, and deviceId, anonymousId, androidId and deviceName are left
     * out.
     */
    public String describe() {
        return "isUUIDEnabled=" + uuidEnabled
                + ",uuid=" + AppContext.mask(uuid)
                + ",aaid=" + AppContext.mask(aaid)
                + ",upid=" + AppContext.mask(upid)
                + ",strOAID=" + AppContext.mask(oaidString)
                + ",honorOAID=" + AppContext.mask(honorOaid)
                + ",deviceInfo=("
                + (deviceInfo == null ? "empty" : deviceInfo.describe())
                + ")";
    }

    /**
     * Null and empty both count as absent.
     */
    public boolean hasAnonymousId() {
        return anonymousId != null && !anonymousId.isEmpty();
    }

    public boolean isTrackingLimited() {
        return trackingLimited;
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public boolean isUuidEnabled() {
        return uuidEnabled;
    }

    /**
     * Ranks by identifier richness using only the two arguments, never this instance's fields; a
     * positive result means lhs ranks higher. Three tiers are checked in turn and the first that
     * differs decides: a non-empty anonymousId, then identifiers in the DeviceInfoCache, then
     * hasIdentifiers overall.
     */
    @Override
    public int compare(DeviceIdInfo lhs, DeviceIdInfo rhs) {

        if (lhs == rhs) return 0;
        // A null side ranks below any non-null one; two nulls are equal through the identity check
        // above.
        if (lhs == null) return -1;
        if (rhs == null) return 1;

        final boolean hasDeviceId_left = lhs.hasAnonymousId();
        final boolean hasDeviceId_right = rhs.hasAnonymousId();


        // Example: lhs has anonymousId set and rhs has it null, so 1 is returned here without
        // looking at either cache.
        if (hasDeviceId_left && !hasDeviceId_right) return 1;
        if (!hasDeviceId_left && hasDeviceId_right) return -1;

        final boolean hasFixedUuid_left = lhs.deviceInfo != null && lhs.deviceInfo.hasIdentifiers();
        final boolean hasFixedUuid_right = rhs.deviceInfo != null && rhs.deviceInfo.hasIdentifiers();

        if (hasFixedUuid_left && !hasFixedUuid_right) return 1;
        if (!hasFixedUuid_left && hasFixedUuid_right) return -1;

        final boolean hasIdentifiers_left = lhs.hasIdentifiers();
        final boolean hasIdentifiers_right = rhs.hasIdentifiers();


        if (hasIdentifiers_left && !hasIdentifiers_right) return 1;
        if (!hasIdentifiers_left && hasIdentifiers_right) return -1;


        // Equal when every tier matches, so two instances with different identifier values can
        // still compare as 0.
        return 0;
    }

    public String getAaid() {
        return aaid;
    }

    public void setBuildNumber(int buildNumber) {
        this.buildNumber = buildNumber;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }

    /**
     * Stores the caller's map itself, so later changes to that map show through getExtras and in
     * any copy made from this instance.
     */
    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    public void setTrackingLimited(boolean trackingLimited) {
        this.trackingLimited = trackingLimited;
    }

    public int getBuildNumber() {
        return buildNumber;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setTrackingEnabled(boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setAnonymousId(String anonymousId) {
        this.anonymousId = anonymousId;
    }

    public void setUuidEnabled(boolean uuidEnabled) {
        this.uuidEnabled = uuidEnabled;
    }

    public String getAnonymousId() {
        return anonymousId;
    }

    public void setHonorOaid(String honorOaid) {
        this.honorOaid = honorOaid;
    }

    public DeviceInfoCache getDeviceInfo() {
        return deviceInfo;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getHonorOaid() {
        return honorOaid;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public void setOaidString(String oaidString) {
        this.oaidString = oaidString;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUpid(String upid) {
        this.upid = upid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
