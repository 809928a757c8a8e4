// Stand-in for the mPaaS container HTTP auth handler.
package com.alipay.mobile.nebula.webview;

public interface APHttpAuthHandler {
}
