/*
 * Injection base for the user agreement screen, built on BasePermissionActivity. Its constructor
 * defers inject to the context-available callback; inject then fetches the activity component from
 * generatedComponent, which creates it a single time from the application component, a new
 * retained component and an activity builder holding this instance. That component is also the
 * source of the default ViewModel factory.
 */
package com.hihonor.servicerecommend.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import com.hihonor.servicerecommend.base.ui.BasePermissionActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.ActivityComponentBase;
import unnamed.ActivityRetainedComponentBase;
import unnamed.AppComponentBase;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class UserAgreementActivity.
 */
public abstract class Hilt_UserAgreementActivity extends BasePermissionActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentBase componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_UserAgreementActivity() {
        super();
        // Injection waits for the context-available callback rather than running in the
        // constructor, since generatedComponent reads getApplication.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    AppComponentBase app = (AppComponentBase) ((GeneratedComponentManager<?>) getApplication()).generatedComponent();
                    componentManager = ((ActivityRetainedComponentBase) app.retainedComponentBuilder().build())
                            .activityComponentBuilder().setActivity(this).build();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((ActivityComponentBase) generatedComponent()).injectUserAgreementActivity(UnsafeCasts.<UserAgreementActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass default factory along to the factory the component produces.
        return ((ActivityComponentBase) generatedComponent()).getViewModelFactory()
                .fromActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
