// Stand-in for the analytics SDK stream event: an immediate event with header and body dimensions.
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class StreamEventTask extends DirectEventTask {
    public StreamEventTask(String tag, String typeName, String eventId, String properties, Context context,
            Map<String, String> header, Map<String, String> body) throws JSONException {
        super(tag, typeName, eventId, properties, context);
        task.event.put("header", new JSONObject(header == null ? new HashMap<String, String>() : header));
        task.event.put("body", new JSONObject(body == null ? new HashMap<String, String>() : body));
    }
}
