// Stand-in for the mPaaS container web view interface (the calls the APM delegates make).
package com.alipay.mobile.nebula.webview;

import android.webkit.ValueCallback;
import android.webkit.WebSettings;

import com.alipay.mobile.nebulacore.web.H5WebChromeClient;
import com.alipay.mobile.nebulacore.web.H5WebViewClient;

public interface APWebView {
    WebSettings getSettings();

    void addJavascriptInterface(Object object, String name);

    void setWebChromeClient(H5WebChromeClient client);

    void setWebViewClient(H5WebViewClient client);

    void evaluateJavascript(String script, ValueCallback<String> callback);
}
