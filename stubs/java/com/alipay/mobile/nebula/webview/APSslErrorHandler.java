// Stand-in for the mPaaS container SSL error handler.
package com.alipay.mobile.nebula.webview;

public interface APSslErrorHandler {
}
