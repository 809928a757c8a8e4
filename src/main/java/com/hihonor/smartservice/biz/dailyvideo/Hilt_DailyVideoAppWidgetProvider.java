/*
 * Injection base for the daily-video widget provider: each onReceive injects, through the
 * broadcast-receiver component for the given context, before the superclass handles the broadcast.
 */
package com.hihonor.smartservice.biz.dailyvideo;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import com.hihonor.smartservice.base.provider.ExposureRealTimeWidgetProvider;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DailyVideoAppWidgetProvider extends ExposureRealTimeWidgetProvider {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
    super.onReceive(context, intent);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        // Double-checked with a volatile flag, and the flag is set only after injection returns,
        // so an injection that throws is tried again on the next broadcast.
        if (!injected) {
          ((DailyVideoAppWidgetProvider_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectDailyVideoAppWidgetProvider(UnsafeCasts.<DailyVideoAppWidgetProvider>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
