// Stand-in for the mPaaS container chrome client: the callbacks a delegate overrides, with no-op defaults.
package com.alipay.mobile.nebulacore.web;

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

public class H5WebChromeClient {
    public void onProgressChanged(APWebView webView, int i) {
    }

    public Bitmap getDefaultVideoPoster() {
        return null;
    }

    public View getVideoLoadingProgressView() {
        return null;
    }

    public void getVisitedHistory(ValueCallback<String[]> valueCallback) {
    }

    public void onCloseWindow(APWebView webView) {
    }

    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return false;
    }

    public boolean onCreateWindow(APWebView webView, boolean z, boolean z2, Message message) {
        return false;
    }

    public void onGeolocationPermissionsHidePrompt() {
    }

    public void onGeolocationPermissionsShowPrompt(String str, GeolocationPermissions.Callback callback) {
    }

    public void onHideCustomView() {
    }

    public boolean onJsAlert(APWebView webView, String s, String s1, APJsResult apJsResult) {
        return false;
    }

    public boolean onJsBeforeUnload(APWebView webView, String s, String s1, APJsResult apJsResult) {
        return false;
    }

    public boolean onJsConfirm(APWebView webView, String s, String s1, APJsResult apJsResult) {
        return false;
    }

    public boolean onJsPrompt(APWebView webView, String s, String s1, String s2, APJsPromptResult apJsPromptResult) {
        return false;
    }

    public void onReceivedIcon(APWebView webView, Bitmap bitmap) {
    }

    public void onReceivedTitle(APWebView webView, String s) {
    }

    public void onReceivedTouchIconUrl(APWebView webView, String s, boolean z) {
    }

    public void onRelease() {
    }

    public void onRequestFocus(APWebView webView) {
    }

    public void onShowCustomView(View view, APWebChromeClient.CustomViewCallback customViewCallback) {
    }

    public void openFileChooser(ValueCallback valueCallback, boolean z) {
    }
}
