// Stand-in for the analytics SDK upload: posts the stored events of a tag and type to the collector and drops them once accepted.
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class ReportTask extends Task {
    private final String tag;
    private final String typeName;
    private final String version;

    public ReportTask(Context context, String tag, String typeName, String version, boolean isNewEvent,
            boolean isRefreshKey) {
        this.tag = tag;
        this.typeName = typeName;
        this.version = version;
    }

    @Override
    public void run() {
        String url = ConfigReader.getCollectUrl();
        Map<String, JSONObject> events = EventRecordStore.select(EventRecordStore.EVENTS, tag, typeName);
        if (TextUtils.isEmpty(url) || events.isEmpty()) {
            Logger2.i("ReportTask", "nothing sent, url set=" + !TextUtils.isEmpty(url) + ",events=" + events.size());
            return;
        }
        try {
            JSONObject payload = new JSONObject();
            payload.put("tag", tag);
            payload.put("type", typeName);
            payload.put("version", version);
            payload.put("events", new JSONArray(events.values()));
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(payload.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            if (code == HttpURLConnection.HTTP_OK) {
                EventRecordStore.remove(EventRecordStore.EVENTS, events.keySet());
            }
            Logger2.i("ReportTask", "sent " + events.size() + " events, code=" + code);
        } catch (IOException | JSONException e) {
            Logger2.w("ReportTask", "report failed: " + e.getMessage());
        }
    }
}
