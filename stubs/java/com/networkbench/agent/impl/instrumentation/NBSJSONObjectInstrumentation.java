// Stand-in for the APM agent's JSON hook (com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation); no monitoring.
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONObject;

public class NBSJSONObjectInstrumentation {
    public static String toString(JSONObject json) {
        return json.toString();
    }
}
