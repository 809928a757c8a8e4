// Stand-in for the mPaaS container web-view client: the callbacks a delegate overrides, with no-op defaults.
package com.alipay.mobile.nebulacore.web;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class H5WebViewClient {
    public void onPageStarted(APWebView webView, String s, Bitmap bitmap) {
    }

    public void onReceivedError(APWebView webView, int i, String s, String s1) {
    }

    public void onReceivedSslError(APWebView webView, APSslErrorHandler apSslErrorHandler, SslError error) {
    }

    public WebResourceResponse shouldInterceptRequest(APWebView webView, APWebResourceRequest apWebResourceRequest) {
        return null;
    }

    public WebResourceResponse shouldInterceptRequest(APWebView webView, String s) {
        return null;
    }

    public void doUpdateVisitedHistory(APWebView webView, String s, boolean z) {
    }

    public String getJSBridge() {
        return null;
    }

    public String getPageUrl() {
        return null;
    }

    public String getRedirectUrl() {
        return null;
    }

    public Map getRequestMap() {
        return null;
    }

    public String getShareUrl() {
        return null;
    }

    public void onFirstVisuallyRender(APWebView webView) {
    }

    public void onFormResubmission(APWebView webView, Message message, Message message2) {
    }

    public void onLoadResource(APWebView webView, String s) {
    }

    public void onPageFinished(APWebView webView, String s, long j) {
    }

    public void onReceivedHttpAuthRequest(APWebView webView, APHttpAuthHandler apHttpAuthHandler, String s, String s1) {
    }

    public void onReceivedHttpError(APWebView webView, int i, String s) {
    }

    public void onReceivedLoginRequest(APWebView webView, String s, String s1, String s2) {
    }

    public void onReceivedResponseHeader(Map<String, List<String>> map) {
    }

    public void onRelease() {
    }

    public void onResourceFinishLoad(APWebView webView, String s, long j) {
    }

    public void onResourceResponse(APWebView webView, HashMap<String, String> hashMap) {
    }

    public void onScaleChanged(APWebView webView, float f, float f2) {
    }

    public void onTooManyRedirects(APWebView webView, Message message, Message message2) {
    }

    public void onUnhandledKeyEvent(APWebView webView, KeyEvent keyEvent) {
    }

    public void onWebViewEvent(APWebView webView, int i, Object obj) {
    }

    public void setCheckingUrl(String s) {
    }

    public void setWebProvider(H5ContentProvider h5ContentProvider) {
    }

    public boolean shouldInterceptResponse(APWebView webView, HashMap<String, String> hashMap) {
        return false;
    }

    public boolean shouldOverrideKeyEvent(APWebView webView, KeyEvent keyEvent) {
        return false;
    }

    public boolean shouldOverrideUrlLoading(APWebView webView, String s) {
        return false;
    }

    public boolean shouldOverrideUrlLoadingForUC(APWebView webView, String s, int i) {
        return false;
    }
}
