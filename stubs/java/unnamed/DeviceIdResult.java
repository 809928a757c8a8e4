// Stand-in for the analytics SDK resolved device id: its kind and value.
package unnamed;

public final class DeviceIdResult {
    public final IdType type;
    public final String id;

    public DeviceIdResult(IdType type, String id) {
        this.type = type;
        this.id = id == null ? "" : id;
    }
}
