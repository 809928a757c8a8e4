package unnamed;

/** Type of RangeProvider.getRange(); SettingsProvider fills one through AbstractRecallItem's setters. */
public class Settings2 extends AbstractRecallItem {
}
