// Stand-in for the mPaaS container page fragment.
package com.alipay.mobile.nebulacore.ui;

import androidx.fragment.app.Fragment;

public class H5Fragment extends Fragment {
    private H5ViewHolder rootViewHolder;

    /**
     * Nothing in this stub assigns the field, so it is null unless a test sets it. The mPaaS
     * fragment returns its view holder.
     */
    public H5ViewHolder getRootViewHolder() {
        return rootViewHolder;
    }
}
