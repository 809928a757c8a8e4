/*
 * Holds the display and routing fields of one recall recommendation item, with plain accessors, a
 * copy routine that pushes eight of them onto another item, and a static helper that files items
 * into a map of lists keyed by a string. The fields are public, so they can also be read or
 * written directly without the accessors.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 回捞推荐实体类
 */
public abstract class AbstractRecallItem {
    public String packName;
    public String appTitle;
    public String serviceCode;
    public String brandName;
    public String landingUrl;
    public String iconUrl;
    public String versionName;
    public String label;
    /**
     * Starts at 0 and has no setter here, and copyTo leaves it out, so a copied item keeps its own
     * value; a null target makes copyTo do nothing.
     */
    public long updateTime = 0;

    /**
     * Appends the item to the list under the key, creating the list on first use; two calls with
     * key "x" for items A then B leave "x" mapped to [A, B].
     */
    public static void addToGroup(Map<String, List<AbstractRecallItem>> groups, AbstractRecallItem abstractRecallItem, String str) {
        List<AbstractRecallItem> arrayList = groups.get(str);
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        arrayList.add(abstractRecallItem);
        // The put is needed for a newly created list and only stores the same list again for an
        // existing key.
        groups.put(str, arrayList);
    }

    public String getServiceCode() {
        return this.serviceCode;
    }

    public void setServiceCode(String str) {
        this.serviceCode = str;
    }

    public void copyTo(AbstractRecallItem abstractRecallItem) {
        if (abstractRecallItem == null) {
            return;
        }
        abstractRecallItem.setPackName(getPackName());
        abstractRecallItem.setIconUrl(getIconUrl());
        abstractRecallItem.setVersionName(getVersionName());
        abstractRecallItem.setBrandName(getBrandName());
        abstractRecallItem.setAppTitle(getAppTitle());
        abstractRecallItem.setServiceCode(getServiceCode());
        abstractRecallItem.setLandingUrl(getLandingUrl());
        abstractRecallItem.setLabel(getLabel());
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setBrandName(String str) {
        this.brandName = str;
    }

    public String getBrandName() {
        return this.brandName;
    }

    public void setAppTitle(String str) {
        this.appTitle = str;
    }

    public String getAppTitle() {
        return this.appTitle;
    }

    public void setLandingUrl(String str) {
        this.landingUrl = str;
    }

    public String getLandingUrl() {
        return this.landingUrl;
    }

    public void setLabel(String str) {
        this.label = str;
    }

    public String getLabel() {
        return this.label;
    }

    public void setPackName(String str) {
        this.packName = str;
    }

    public String getPackName() {
        return this.packName;
    }

    public void setVersionName(String str) {
        this.versionName = str;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public void setIconUrl(String str) {
        this.iconUrl = str;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }
}
