/*
 * Public static entry point that builds an InternalFactory from a key set and a component creator.
 */
package unnamed;

import java.util.Set;

public final class ViewModelFactoryCreator {
    private ViewModelFactoryCreator() {
    }

    public static ViewModelFactories.InternalFactory create(Set<String> keySet, ViewModelComponentCreator creator) {
        return new ViewModelFactories.InternalFactory(keySet, creator);
    }
}
