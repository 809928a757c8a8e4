// Stand-in for the APM agent click hooks: tracks the click being handled.
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

public final class NBSActionInstrumentation {
    public static volatile String currentClick;

    private NBSActionInstrumentation() {
    }

    public static void onClickEventEnter(View view, Object handler) {
        currentClick = handler.getClass().getName() + "#" + (view == null ? "" : view.getId());
    }

    public static void onClickEventExit() {
        currentClick = null;
    }
}
