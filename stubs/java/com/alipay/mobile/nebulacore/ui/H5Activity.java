// Stand-in for the mPaaS container activity.
package com.alipay.mobile.nebulacore.ui;

import androidx.fragment.app.FragmentActivity;

public class H5Activity extends FragmentActivity {
    private H5FragmentManager h5FragmentManager;

    /**
     * Nothing in this stub assigns the field, so it is null unless a test sets it. The mPaaS
     * activity returns its fragment stack.
     */
    public H5FragmentManager getH5FragmentManager() {
        return h5FragmentManager;
    }
}
