// Stand-in for the mPaaS container JS dialog result.
package com.alipay.mobile.nebula.webview;

public interface APJsResult {
}
