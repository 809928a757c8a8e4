/*
 * Keeps the content flag and the two matchers fixed at construction and passes them, together with
 * each pair of items, to ItemMatchers.matchItems, so every comparison uses the same settings.
 */
package unnamed;

/**
 * Checks whether two items match by delegating to {@link ItemMatchers#matchItems}.
 */
public class ItemEqualityChecker implements ItemDiffer.ItemMatcher {
    public final boolean checkContents;
    public final DataSourceFactory contentMatcher;
    public final DataSourceFactory identityMatcher;

    public ItemEqualityChecker(boolean checkContents, DataSourceFactory contentMatcher, DataSourceFactory identityMatcher) {
        this.checkContents = checkContents;
        this.contentMatcher = contentMatcher;
        this.identityMatcher = identityMatcher;
    }

    @Override
    public boolean matches(ViewItem item1, ViewItem item2) {
        return ItemMatchers.matchItems(checkContents, contentMatcher, identityMatcher, item1, item2);
    }
}
