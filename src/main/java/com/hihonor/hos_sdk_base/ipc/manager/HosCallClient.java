/*
 * Process-wide entry point to the SDK: a lazily created singleton that stores the application
 * context, sets the SSL flag, creates a HosCall for each request, and asks AidlClientManager to
 * unbind its service.
 */
package com.hihonor.hos_sdk_base.ipc.manager;

import android.content.Context;

import com.hihonor.hos_sdk_base.ipc.model.HosRequest;

import unnamed.AidlClientManager;
import unnamed.ContextProvider;
import unnamed.SslConfig;

public class HosCallClient {

    private static volatile HosCallClient instance;

    private HosCallClient() {}

    public static HosCallClient getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built instance, and the second check inside the lock stops two threads that both saw
        // null from creating two clients.
        if (instance == null) {
            synchronized (HosCallClient.class) {
                if (instance == null) {
                    instance = new HosCallClient();
                }
            }
        }
        return instance;
    }

    public void initHosBase(Context context) {
        // Stores the application context rather than the one passed in, so the stored context is
        // the application-wide one even when an Activity is given.
        ContextProvider.getInstance().context = context.getApplicationContext();
    }

    public void initSSL(Boolean sslEnabled) {
        SslConfig.getInstance().setSslEnabled(sslEnabled);
    }

    public HosCall newCall(HosRequest request) {
        return new HosCall(request);
    }

    public void unBindService() {
        AidlClientManager.INSTANCE.unbindService();
    }

}
