// Stand-in for the mPaaS container page: its web view and the two clients (fields j, k are set by reflection).
package com.alipay.mobile.nebulacore.core;

import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebulacore.web.H5WebChromeClient;
import com.alipay.mobile.nebulacore.web.H5WebViewClient;

public class H5PageImpl {
    private APWebView webView;
    private H5WebChromeClient j;
    private H5WebViewClient k;

    /**
     * Nothing in this stub assigns the web view, so it is null unless a test sets it. The mPaaS
     * page returns its web view.
     */
    public APWebView getWebView() {
        return webView;
    }

    public H5WebChromeClient getWebChromeClient() {
        return j;
    }

    public H5WebViewClient getWebViewClient() {
        return k;
    }
}
