// Stand-in for the analytics SDK task runner (one worker thread) and its event JSON helpers.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class TaskExecutor2 {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ha-task");
        thread.setDaemon(true);
        return thread;
    });

    private TaskExecutor2() {
    }

    public static void execute(Task task) {
        EXECUTOR.execute(task);
    }

    public static Future<?> submit(Task task) {
        return EXECUTOR.submit(task);
    }

    public static JSONObject toJsonObject(Map<String, String> params) {
        return new JSONObject(params == null ? new LinkedHashMap<String, String>() : params);
    }

    /** Page event properties: the constants plus the page name, its duration and the event kind. */
    public static JSONObject buildEventJson(String pageName, long duration, Map<String, String> constants,
            String typeName) {
        JSONObject json = toJsonObject(constants);
        try {
            json.put("_page", pageName);
            json.put("_duration", duration);
            json.put("_type", typeName);
        } catch (JSONException e) {
            Logger2.w("TaskExecutor", "buildEventJson " + e.getMessage());
        }
        return json;
    }
}
