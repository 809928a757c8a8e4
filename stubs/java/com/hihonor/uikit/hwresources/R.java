// Stands for the vendor uikit resource library: the one dimen the search widget reads, taken from the app's own resources.
package com.hihonor.uikit.hwresources;

public final class R {
    public static final class dimen {
        public static final int magic_corner_radius_switchbar = com.hihonor.smartservice.R.dimen.magic_corner_radius_switchbar;
    }
}
