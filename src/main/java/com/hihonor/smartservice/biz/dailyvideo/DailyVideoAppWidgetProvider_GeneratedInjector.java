/*
 * Injection entry point the receiver component is cast to for filling a
 * DailyVideoAppWidgetProvider.
 */
package com.hihonor.smartservice.biz.dailyvideo;

public interface DailyVideoAppWidgetProvider_GeneratedInjector {
  void injectDailyVideoAppWidgetProvider(DailyVideoAppWidgetProvider dailyVideoAppWidgetProvider);
}
