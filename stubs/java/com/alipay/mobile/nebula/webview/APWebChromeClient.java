// Stand-in for the mPaaS container chrome client type; only its custom-view callback is named.
package com.alipay.mobile.nebula.webview;

public interface APWebChromeClient {
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
