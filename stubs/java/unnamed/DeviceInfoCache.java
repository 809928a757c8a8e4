// Stand-in for the analytics SDK cache of device identifiers.
package unnamed;

import android.text.TextUtils;

public class DeviceInfoCache {
    private volatile String magic = "";
    private volatile String imei = "";
    private volatile String sn = "";
    private volatile String udid = "";

    public String getMagic() {
        return magic;
    }

    public void setMagic(String magic) {
        this.magic = magic;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getUdid() {
        return udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public boolean hasIdentifiers() {
        return !TextUtils.isEmpty(imei) || !TextUtils.isEmpty(sn) || !TextUtils.isEmpty(udid);
    }

    public String describe() {
        return "imei=" + AppContext.mask(imei) + ",sn=" + AppContext.mask(sn) + ",udid=" + AppContext.mask(udid);
    }
}
