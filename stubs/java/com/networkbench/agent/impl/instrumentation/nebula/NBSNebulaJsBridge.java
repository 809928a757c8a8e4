// Stand-in for the APM agent JS bridge added to mPaaS web views; it keeps what the page script posts.
package com.networkbench.agent.impl.instrumentation.nebula;

import android.webkit.JavascriptInterface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NBSNebulaJsBridge {
    public static final List<String> MESSAGES = new CopyOnWriteArrayList<>();

    @JavascriptInterface
    public void postMessage(String message) {
        MESSAGES.add(message);
    }
}
