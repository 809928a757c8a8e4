// Stand-in for the mPaaS container view holder of a page.
package com.alipay.mobile.nebulacore.ui;

import com.alipay.mobile.nebulacore.core.H5PageImpl;

public class H5ViewHolder {
    private H5PageImpl h5Page;

    /**
     * Nothing in this stub assigns the field, so it is null unless a test sets it. The mPaaS
     * holder returns its page.
     */
    public H5PageImpl getH5Page() {
        return h5Page;
    }
}
