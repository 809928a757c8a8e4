// Stand-in for the analytics SDK task that stores one event until it is reported.
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTask extends Task {
    protected final JSONObject event = new JSONObject();

    /** A page or plain event of {@code tag}, stored as an operation event. */
    public EventTask(Context context, String tag, String eventId, String properties, long time) {
        this(context, tag, 0, eventId, properties, time, false);
    }

    public EventTask(Context context, String tag, int type, String eventId, String properties, long time,
            boolean isNewEvent) {
        try {
            event.put("tag", tag);
            event.put("type", EventUtils.typeName(type));
            event.put("eventId", eventId);
            event.put("time", time);
            event.put("newEvent", isNewEvent);
            event.put("properties", new JSONObject(properties));
        } catch (JSONException e) {
            Logger2.w("EventTask", "bad event " + eventId + ": " + e.getMessage());
        }
    }

    @Override
    public void run() {
        EventRecordStore.add(EventRecordStore.EVENTS, event);
    }
}
