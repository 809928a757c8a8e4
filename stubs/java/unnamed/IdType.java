// Stand-in for the analytics SDK kinds of device id.
package unnamed;

public enum IdType {
    UDID,
    IMEI,
    SN,
    EMPTY
}
