// Stand-in for the analytics SDK start-up task: reports what an earlier run left stored.
package unnamed;

import android.content.Context;

public class InitTask extends Task {
    private final Context context;

    public InitTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        if (EventRecordStore.getRecordCount(EventRecordStore.EVENTS) > 0) {
            new ReportTask(context, "", "", ConfigReader.getAppVersion(), false, false).run();
        }
    }
}
