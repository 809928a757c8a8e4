// Stand-in for the analytics SDK config key: the instance tag a config belongs to.
package unnamed;

public class ConfigTag {
    private final String tag;

    public ConfigTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
