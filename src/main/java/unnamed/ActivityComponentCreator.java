/*
 * Builds a per-activity component: set the activity, then build. activity() forwards to
 * setActivity to fit Hilt's builder type.
 */
package unnamed;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/** Builds the component of one activity. */
public interface ActivityComponentCreator extends ActivityComponentBuilder {
    ActivityComponentCreator setActivity(Activity activity);

    @Override
    ActivityComponentBase build();

    @Override
    default ActivityComponentBuilder activity(Activity activity) {
        return setActivity(activity);
    }
}
