// Stand-in for the mPaaS container offline-content provider.
package com.alipay.mobile.nebula.appcenter.api;

public interface H5ContentProvider {
}
