// Stand-in for the analytics SDK immediate event: stored, then reported at once on the calling thread.
package unnamed;

import android.content.Context;

import org.json.JSONException;

public class DirectEventTask {
    protected final Context context;
    protected final EventTask task;
    protected final String tag;
    protected final String typeName;

    public DirectEventTask(String tag, String typeName, String eventId, String properties, Context context) {
        this.context = context;
        this.tag = tag;
        this.typeName = typeName;
        this.task = new EventTask(context, tag, 0, eventId, properties, System.currentTimeMillis(), false);
        try {
            task.event.put("type", typeName);
        } catch (JSONException e) {
            Logger2.w("DirectEventTask", e.getMessage());
        }
    }

    public void execute() {
        task.run();
        new ReportTask(context, tag, typeName, ConfigReader.getAppVersion(), false, false).run();
    }
}
