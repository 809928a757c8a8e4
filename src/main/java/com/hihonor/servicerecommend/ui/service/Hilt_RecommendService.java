/*
 * Injection base for the recommendation Service. onCreate injects before the superclass runs, and
 * inject obtains a service component from generatedComponent, which builds it once from the
 * application component with this service set on the builder.
 */
package com.hihonor.servicerecommend.ui.service;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.AppComponentBase;
import unnamed.ServiceComponentBase;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class RecommendService.
 */
public abstract class Hilt_RecommendService extends Service implements GeneratedComponentManager<Object> {
    private volatile ServiceComponentBase componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    @CallSuper
    @Override
    public void onCreate() {
        // Injecting first means injected fields are ready before the superclass onCreate and any
        // subclass code that follows its super call.
        inject();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    AppComponentBase app = (AppComponentBase) ((GeneratedComponentManager<?>) getApplication()).generatedComponent();
                    componentManager = app.serviceComponentBuilder().setService(this).build();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        // Stops a second inject call from injecting again.
        if (!injected) {
            injected = true;
            ((ServiceComponentBase) generatedComponent()).inject(UnsafeCasts.<RecommendService>unsafeCast(this));
        }
    }
}
