// Stand-in for the mPaaS container fragment stack.
package com.alipay.mobile.nebulacore.ui;

import androidx.fragment.app.Fragment;

public class H5FragmentManager {
    private Fragment currentFragment;

    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
