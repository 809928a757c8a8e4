/*
 * Wraps a host H5WebViewClient so that load errors and SSL errors from H5 pages are reported to
 * the agent before the host handles them. Every overridden method calls the wrapped client with
 * the same arguments, and getters return the wrapped client's values. onPageStarted records the
 * URL being loaded, and onReceivedSslError later attaches it to SSL error reports.
 */
package com.networkbench.agent.impl.webview;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.WebResourceResponse;

import com.alipay.mobile.nebula.appcenter.api.H5ContentProvider;
import com.alipay.mobile.nebula.webview.APHttpAuthHandler;
import com.alipay.mobile.nebula.webview.APSslErrorHandler;
import com.alipay.mobile.nebula.webview.APWebResourceRequest;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebulacore.web.H5WebViewClient;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.webview.WebErrorReporter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebViewClientDelegate extends H5WebViewClient {
    /**
     * Must be non-null, because each override dereferences it.
     */
    private H5WebViewClient delegate;
    /**
     * Starts empty, so an SSL error before the first onPageStarted is reported with an empty URL.
     * It is overwritten on each page start and is never cleared when a page finishes.
     */
    private String currentUrl = "";

    public WebViewClientDelegate(H5WebViewClient h5WebViewClient) {
        this.delegate = h5WebViewClient;
    }

    @Override
    public void onPageStarted(APWebView webView, String s, Bitmap bitmap) {
        // The host is called before the URL is recorded and before any agent checks, so its
        // page-start handling comes first.
        this.delegate.onPageStarted(webView, s, bitmap);
        this.currentUrl = s;
        AgentLog.debug("onPageStarted: " + s + ", APWebView class:" + webView.getClass().getName() + ", ss:" + webView);
        if (!Harvest.isHttp_network_enabled() || !Harvest.isWebView_enabled()) {
            return;
        }
        AgentLog.debug("begin add javascriptBridge");
    }

    @Override
    public void onReceivedError(APWebView webView, int i, String s, String s1) {
        // Reporting needs the agent and error reporting enabled in config, and the web view switch
        // on in Harvest. The error code, description and failing URL are passed on as received.
        if (AgentConfig.getInstance().isAgentEnabled() && AgentConfig.getInstance().isErrorReportEnabled()) {
            try {
                if (Harvest.isWebView_enabled()) {
                    AgentConfig.logger.info("onReceivedError below23 errorcode:" + i + ", description:" + s + ", failingUrl:" + s1);
                    WebErrorReporter.reportError(i, s, s1);
                }
            } catch (Exception e) {
                // A reporting failure is logged and dropped, so it cannot stop the host's handler
                // below.
                AgentConfig.logger.error("onReceivedError processErrorBelow23 error!");
            }
        }
        // This call sits outside the enabled checks, so the host always receives the error, after
        // any report.
        this.delegate.onReceivedError(webView, i, s, s1);
    }

    @Override
    public void onReceivedSslError(APWebView webView, APSslErrorHandler apSslErrorHandler, SslError error) {

        if (AgentConfig.getInstance().isAgentEnabled() && AgentConfig.getInstance().isErrorReportEnabled()) {
            try {
                if (Harvest.isWebView_enabled()) {
                    AgentConfig.logger.info("onReceivedSslError up 23 ");
                    // The URL recorded by the most recent onPageStarted is reported along with the
                    // error.
                    WebErrorReporter.reportSslError(error, this.currentUrl);
                }
            } catch (Exception e) {
                AgentConfig.logger.error("onReceivedSslError processSslError error!");
            }
        }

        // The handler reaches the host untouched, so only the host decides whether to proceed with
        // or cancel the connection.
        this.delegate.onReceivedSslError(webView, apSslErrorHandler, error);
    }

    /**
     * Both shouldInterceptRequest overloads return the host's response as is, including null.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(APWebView webView, APWebResourceRequest apWebResourceRequest) {
        return this.delegate.shouldInterceptRequest(webView, apWebResourceRequest);
    }

    @Override
    @TargetApi(11)
    public WebResourceResponse shouldInterceptRequest(APWebView webView, String s) {
        return this.delegate.shouldInterceptRequest(webView, s);
    }

    @Override
    public void doUpdateVisitedHistory(APWebView webView, String s, boolean z) {
        this.delegate.doUpdateVisitedHistory(webView, s, z);
    }

    @Override
    public String getJSBridge() {
        return this.delegate.getJSBridge();
    }

    /**
     * These getters report the wrapped client's state, so any code that reads URLs or the request
     * map through the wrapper gets the host's values.
     */
    @Override
    public String getPageUrl() {
        return this.delegate.getPageUrl();
    }

    @Override
    public String getRedirectUrl() {
        return this.delegate.getRedirectUrl();
    }

    @Override
    public Map getRequestMap() {
        return this.delegate.getRequestMap();
    }

    @Override
    public String getShareUrl() {
        return this.delegate.getShareUrl();
    }

    @Override
    public void onFirstVisuallyRender(APWebView webView) {
        this.delegate.onFirstVisuallyRender(webView);
    }

    @Override
    public void onFormResubmission(APWebView webView, Message message, Message message2) {
        this.delegate.onFormResubmission(webView, message, message2);
    }

    @Override
    public void onLoadResource(APWebView webView, String s) {
        this.delegate.onLoadResource(webView, s);
    }

    /**
     * Only forwarded; currentUrl keeps this page's URL until the next onPageStarted.
     */
    @Override
    public void onPageFinished(APWebView webView, String s, long j) {
        this.delegate.onPageFinished(webView, s, j);
    }

    @Override
    public void onReceivedHttpAuthRequest(APWebView webView, APHttpAuthHandler apHttpAuthHandler, String s, String s1) {
        this.delegate.onReceivedHttpAuthRequest(webView, apHttpAuthHandler, s, s1);
    }

    @Override
    public void onReceivedHttpError(APWebView webView, int i, String s) {
        this.delegate.onReceivedHttpError(webView, i, s);
    }

    @Override
    public void onReceivedLoginRequest(APWebView webView, String s, String s1, String s2) {
        this.delegate.onReceivedLoginRequest(webView, s, s1, s2);
    }

    @Override
    public void onReceivedResponseHeader(Map<String, List<String>> map) {
        this.delegate.onReceivedResponseHeader(map);
    }

    /**
     * Release is passed to the host. The wrapper itself holds only the delegate reference and the
     * recorded URL.
     */
    @Override
    public void onRelease() {
        this.delegate.onRelease();
    }

    @Override
    public void onResourceFinishLoad(APWebView webView, String s, long j) {
        this.delegate.onResourceFinishLoad(webView, s, j);
    }

    @Override
    public void onResourceResponse(APWebView webView, HashMap<String, String> hashMap) {
        this.delegate.onResourceResponse(webView, hashMap);
    }

    @Override
    public void onScaleChanged(APWebView webView, float f, float f2) {
        this.delegate.onScaleChanged(webView, f, f2);
    }

    @Override
    public void onTooManyRedirects(APWebView webView, Message message, Message message2) {
        this.delegate.onTooManyRedirects(webView, message, message2);
    }

    @Override
    public void onUnhandledKeyEvent(APWebView webView, KeyEvent keyEvent) {
        this.delegate.onUnhandledKeyEvent(webView, keyEvent);
    }

    @Override
    public void onWebViewEvent(APWebView webView, int i, Object obj) {
        this.delegate.onWebViewEvent(webView, i, obj);
    }

    @Override
    public void setCheckingUrl(String s) {
        this.delegate.setCheckingUrl(s);
    }

    @Override
    public void setWebProvider(H5ContentProvider h5ContentProvider) {
        this.delegate.setWebProvider(h5ContentProvider);
    }

    @Override
    public boolean shouldInterceptResponse(APWebView webView, HashMap<String, String> hashMap) {
        return this.delegate.shouldInterceptResponse(webView, hashMap);
    }

    @Override
    public boolean shouldOverrideKeyEvent(APWebView webView, KeyEvent keyEvent) {
        return this.delegate.shouldOverrideKeyEvent(webView, keyEvent);
    }

    @Override
    public boolean shouldOverrideUrlLoading(APWebView webView, String s) {
        // URL loading decisions stay with the host, and the wrapper never changes the returned
        // value.
        return this.delegate.shouldOverrideUrlLoading(webView, s);
    }

    /**
     * Callbacks of H5WebViewClient that are not overridden here run the superclass implementation
     * on this wrapper rather than reaching the wrapped client.
     */
    @Override
    public boolean shouldOverrideUrlLoadingForUC(APWebView webView, String s, int i) {
        return this.delegate.shouldOverrideUrlLoadingForUC(webView, s, i);
    }
}
