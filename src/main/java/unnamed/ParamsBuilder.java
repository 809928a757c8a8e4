/*
 * One-method contract that returns a built activity-retained Hilt component.
 */
package unnamed;

import dagger.hilt.android.components.ActivityRetainedComponent;

public interface ParamsBuilder {
    ActivityRetainedComponent build();
}
