// Stand-in for the analytics SDK's report configuration of its own data: an h20 made from the config data (collect URL, UUID switch).
package unnamed;

public class HaConfig extends h20 {
    public HaConfig(DeviceIdInfo data) {
        super(data.getAnonymousId(), data.isUuidEnabled());
    }
}
