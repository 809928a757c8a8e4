// Stand-in for the mPaaS container web resource request.
package com.alipay.mobile.nebula.webview;

public interface APWebResourceRequest {
}
