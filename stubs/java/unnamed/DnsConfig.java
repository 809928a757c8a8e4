// Stand-in for the HTTPDNS SDK's global config holder (the application context).
package unnamed;

import android.content.Context;

public final class DnsConfig {
    private static final DnsConfig INSTANCE = new DnsConfig();
    private volatile Context context;

    public static DnsConfig getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }
}
