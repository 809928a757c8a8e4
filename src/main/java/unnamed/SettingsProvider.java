/*
 * Adapts a recall item to RangeProvider by copying its app details into a new Settings2 and
 * delegating range checks with its package name.
 */
package unnamed;

public class SettingsProvider implements RangeProvider {
    public AbstractRecallItem source;

    public SettingsProvider(AbstractRecallItem source) {
        this.source = source;
    }

    @Override
    public Settings2 toSettings() {
        // A fresh Settings2 is built on every call, so edits to the result never reach source.
        // Source must be non-null here.
        Settings2 settings = new Settings2();
        settings.setAppTitle(source.getAppTitle());
        settings.setServiceCode(source.getServiceCode());
        settings.setPackName(source.getPackName());
        settings.setBrandName(source.getBrandName());
        settings.setLandingUrl(source.getLandingUrl());
        settings.setVersionName(source.getVersionName());
        settings.setIconUrl(source.getIconUrl());
        settings.setLabel(source.getLabel());
        return settings;
    }

    @Override
    public boolean isInRange(long current, long targetFrom) {
        return TaskExecutor2.checkVersionRange(source.getPackName(), current, targetFrom);
    }
}
