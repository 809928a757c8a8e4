// Stand-in for the APM agent page script: a JS string literal that posts the page load time to nbsJsBridge.
package com.networkbench.agent.impl.webview;

public final class WebViewScripts {
    public static final String monitorScript =
            "'window.addEventListener(\\'load\\', function(){ if (window.nbsJsBridge) nbsJsBridge.postMessage(String(Date.now())); });'";

    private WebViewScripts() {
    }
}
