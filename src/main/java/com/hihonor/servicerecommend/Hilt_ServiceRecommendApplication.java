/*
 * Serves as the base of ServiceRecommendApplication and injects it on creation. The component
 * manager builds the app component through the supplier when it is first requested, with an
 * AppContextModule that holds this application. onCreate injects before Application.onCreate runs,
 * so a subclass that calls super.onCreate first finds its fields set.
 */
package com.hihonor.servicerecommend;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.AppComponentBase;
import unnamed.AppContextModule;

/**
 * A generated base class to be extended by the ServiceRecommendApplication class.
 */
public abstract class Hilt_ServiceRecommendApplication extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // The manager calls this supplier once and keeps the component, so every
            // generatedComponent call returns the same instance.
            return AppComponent.builder()
                    .setApplicationModule(new AppContextModule(Hilt_ServiceRecommendApplication.this))
                    .build2();
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        hiltInternalInject();
        super.onCreate();
    }

    protected void hiltInternalInject() {
        // The flag keeps injection to one run even when hiltInternalInject is called again.
        if (!injected) {
            injected = true;
            // This is a known unsafe cast, but is safe in the only correct use case:
            // ServiceRecommendApplication extends Hilt_ServiceRecommendApplication
            ((AppComponentBase) generatedComponent()).injectServiceRecommendApplication(
                    UnsafeCasts.<ServiceRecommendApplication>unsafeCast(this));
        }
    }
}
