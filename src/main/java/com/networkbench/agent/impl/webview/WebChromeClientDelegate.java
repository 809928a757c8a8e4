/*
 * Wraps a host H5WebChromeClient so that page load progress can trigger injection of a monitoring
 * script, while every overridden callback is passed to the wrapped client. onProgressChanged
 * injects first and then forwards, so the host still sees each progress value unchanged. Injection
 * is gated by agent configuration, harvest settings, the page's JavaScript setting, a progress
 * threshold, and a counter shared across all instances.
 */
package com.networkbench.agent.impl.webview;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;

import com.alipay.mobile.nebula.webview.APJsPromptResult;
import com.alipay.mobile.nebula.webview.APJsResult;
import com.alipay.mobile.nebula.webview.APWebChromeClient;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebulacore.web.H5WebChromeClient;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.webview.WebViewScripts;

public class WebChromeClientDelegate extends H5WebChromeClient {
    /**
     * Progress below this value never injects. The field is public and static, so changing it
     * affects every wrapper.
     */
    public static int progressThreshold = 15;
    private H5WebChromeClient delegate;
    /**
     * Static, so one counter is shared by every wrapper and every page; a load that never reaches
     * 100 leaves the count where it stopped for the next page.
     */
    private static int injectCount = 0;

    /**
     * The wrapped client must be non-null, since every forwarded callback dereferences it.
     */
    public WebChromeClientDelegate(H5WebChromeClient h5WebChromeClient) {
        this.delegate = h5WebChromeClient;
    }

    public static void injectOnProgress(APWebView webView, int newProgress) {
        if (AgentConfig.getInstance().isJsInjectionDisabled() ) {
            return;
        }

        // With the default threshold of 15, progress 10 returns here, while 15 and above go on to
        // the checks below.
        if (newProgress < progressThreshold) {
            return;
        }

        try {
            if (!AgentConfig.getInstance().isAgentEnabled())
                return;

            if (!Harvest.isHttp_network_enabled()) {
                return;
            }
            AgentLog.info("webview  initJSMonitor gather  begin !!");
            if(webView.getSettings().getJavaScriptEnabled() ) {
                AgentLog.debug("javascript has enable!");
            } else {
                // JavaScript is left as the host app set it; without it the injected script would
                // not run, so nothing is injected.
                return;
            }

            // Inject at most 10 times per page load; the counter resets once loading completes
            if (injectCount < 10) {
                injectScriptFile(webView);
                injectCount++;
            }

            // Trace: progress calls 30, 60 and 100 inject three times, taking the count to 1, 2
            // and 3. The count then resets to 0 at 100. The reset check comes after the injection,
            // so the final call still injects whenever the count is below 10.
            if (newProgress >= 100) {
                injectCount = 0;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onProgressChanged(APWebView webView, int i) {
        // Injection runs before forwarding, and injectOnProgress swallows its own exceptions, so
        // the host always receives the progress.
        injectOnProgress(webView, i);

        this.delegate.onProgressChanged(webView, i);
        AgentConfig.logger.info("MyWebChromeClient onProgressChanged new Progress:" + i);
    }

    @TargetApi(19)
    private static void injectScriptFile(final APWebView webView) {
        try {
            AgentLog.debug("injectScriptFile begin");
            // Without a user id, only the monitor script is added. Otherwise the localStorage line
            // runs after the script is appended. The page does nothing if it has no head
            // element, and the evaluation result is ignored.
            if (TextUtils.isEmpty(AgentConfig.getInstance().getUserId())) {
                // monitorScript is concatenated in as the right-hand side of script.innerHTML, so
                // it must be a JavaScript expression, such as a quoted string literal, that yields
                // the script text.
                webView.evaluateJavascript("javascript:(function() {var parent = document.getElementsByTagName('head').item(0);var script = document.createElement('script');script.type = 'text/javascript';script.innerHTML = " + WebViewScripts.monitorScript + ";if(!parent) return;parent.appendChild(script)})()", new ValueCallback() {
                    @Override
                    public void onReceiveValue(Object o) {
                        // The evaluation result is cast to String and dropped; the callback is
                        // there only because evaluateJavascript takes one.
                        ignoreResult((String) o);
                    }

                    public void ignoreResult(String s) {
                    }
                });
            } else {
                // The user id statement comes after the head check and appendChild, so it runs
                // only when the page has a head element.
                webView.evaluateJavascript("javascript:(function() {var parent = document.getElementsByTagName('head').item(0);var script = document.createElement('script');script.type = 'text/javascript';script.innerHTML = " + WebViewScripts.monitorScript + ";if(!parent) return;parent.appendChild(script);" + buildUserIdScript() + "})()", new ValueCallback() {
                    @Override
                    public void onReceiveValue(Object o) {
                        ignoreResult((String) o);
                    }

                    public void ignoreResult(String s) {
                    }
                });
            }
        } catch (Exception e) {
            // Only the message is logged; injection failures never reach the caller.
            AgentLog.debug(e.getMessage());
        }
    }

    /**
     * Example: the user id a'b becomes a\'b, giving window.localStorage.setItem('TY_USER_ID',
     * 'a\'b');. Backslashes are doubled before quotes are escaped, so the backslash added for a
     * quote is not doubled again. On an exception the method returns an empty string, and the
     * injected script simply omits the statement.
     */
    public static String buildUserIdScript()
    {
        try {
            // Escape the user id so it cannot break out of the JavaScript string literal
            String userId = String.valueOf(AgentConfig.getInstance().getUserId())
                    .replace("\\", "\\\\")
                    .replace("'", "\\'");
            return String.format("window.localStorage.setItem('TY_USER_ID', '%s');", userId);
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * This and the remaining overrides pass the call to the wrapped client unchanged and return
     * its result, so the host keeps its own behavior for them.
     */
    @Override
    public Bitmap getDefaultVideoPoster() {
        return this.delegate.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        return this.delegate.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> valueCallback) {
        this.delegate.getVisitedHistory(valueCallback);
    }

    @Override
    public void onCloseWindow(APWebView webView) {
        this.delegate.onCloseWindow(webView);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return this.delegate.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onCreateWindow(APWebView webView, boolean z, boolean z2, Message message) {
        return this.delegate.onCreateWindow(webView, z, z2, message);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        this.delegate.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String str, GeolocationPermissions.Callback callback) {
        this.delegate.onGeolocationPermissionsShowPrompt(str, callback);
    }

    @Override
    public void onHideCustomView() {
        this.delegate.onHideCustomView();
    }

    @Override
    public boolean onJsAlert(APWebView webView, String s, String s1, APJsResult apJsResult) {
        return this.delegate.onJsAlert(webView, s, s1, apJsResult);
    }

    @Override
    public boolean onJsBeforeUnload(APWebView webView, String s, String s1, APJsResult apJsResult) {
        return this.delegate.onJsBeforeUnload(webView, s, s1, apJsResult);
    }

    @Override
    public boolean onJsConfirm(APWebView webView, String s, String s1, APJsResult apJsResult) {
        return this.delegate.onJsConfirm(webView, s, s1, apJsResult);
    }

    @Override
    public boolean onJsPrompt(APWebView webView, String s, String s1, String s2, APJsPromptResult apJsPromptResult) {
        return this.delegate.onJsPrompt(webView, s, s1, s2, apJsPromptResult);
    }

    @Override
    public void onReceivedIcon(APWebView webView, Bitmap bitmap) {
        this.delegate.onReceivedIcon(webView, bitmap);
    }

    @Override
    public void onReceivedTitle(APWebView webView, String s) {
        this.delegate.onReceivedTitle(webView, s);
    }

    @Override
    public void onReceivedTouchIconUrl(APWebView webView, String s, boolean z) {
        this.delegate.onReceivedTouchIconUrl(webView, s, z);
    }

    @Override
    public void onRelease() {
        this.delegate.onRelease();
    }

    @Override
    public void onRequestFocus(APWebView webView) {
        this.delegate.onRequestFocus(webView);
    }

    @Override
    public void onShowCustomView(View view, APWebChromeClient.CustomViewCallback customViewCallback) {
        this.delegate.onShowCustomView(view, customViewCallback);
    }

    /**
     * Callbacks of H5WebChromeClient that are not overridden in this class run the superclass
     * implementation on this wrapper, not the wrapped client's version.
     */
    @Override
    public void openFileChooser(ValueCallback valueCallback, boolean z) {
        this.delegate.openFileChooser(valueCallback, z);
    }
}
