// Stand-in for the APM agent's click hooks (com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation); no monitoring.
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

public class NBSActionInstrumentation {
    public static void onClickEventEnter(View view, Object listener) {
        // The agent would start timing the click here.
    }

    public static void onClickEventExit() {
        // The agent would stop timing the click here.
    }
}
