// Stand-in for the mPaaS container JS prompt result.
package com.alipay.mobile.nebula.webview;

public interface APJsPromptResult extends APJsResult {
}
