// Stand-in for the analytics SDK event task that also carries header and body dimensions.
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class HeaderEventTask extends EventTask {
    public HeaderEventTask(Context context, String tag, int type, String eventId, String properties, long time,
            Map<String, String> header, Map<String, String> body) throws JSONException {
        super(context, tag, type, eventId, properties, time, false);
        event.put("header", new JSONObject(header == null ? new HashMap<String, String>() : header));
        event.put("body", new JSONObject(body == null ? new HashMap<String, String>() : body));
    }
}
