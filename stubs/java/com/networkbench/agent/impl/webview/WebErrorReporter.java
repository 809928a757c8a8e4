// Stand-in for the APM agent web-error collector: keeps the reported errors.
package com.networkbench.agent.impl.webview;

import android.net.http.SslError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WebErrorReporter {
    public static final List<String> ERRORS = new CopyOnWriteArrayList<>();

    private WebErrorReporter() {
    }

    public static void reportError(int errorCode, String description, String failingUrl) {
        ERRORS.add(errorCode + " " + description + " " + failingUrl);
    }

    public static void reportSslError(SslError error, String url) {
        ERRORS.add("ssl " + (error == null ? -1 : error.getPrimaryError()) + " " + url);
    }
}
