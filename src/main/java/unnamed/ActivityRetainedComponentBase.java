/*
 * The component kept across configuration changes. It exposes its retained lifecycle and the
 * builder from which each activity component is made.
 */
package unnamed;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/** The component kept across an activity's configuration changes. */
public abstract class ActivityRetainedComponentBase
        implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, GeneratedComponent {
    public abstract RetainedLifecycle getRetainedLifecycle();

    @Override
    public abstract ActivityComponentCreator activityComponentBuilder();
}
