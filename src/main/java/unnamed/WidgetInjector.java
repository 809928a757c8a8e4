/*
 * Declares a single method that takes a GameAppWidgetProvider instance.
 */
package unnamed;

import com.hihonor.smartservice.biz.game.GameAppWidgetProvider;

public interface WidgetInjector {

    void injectGameAppWidgetProvider(GameAppWidgetProvider widgetProvider);
}
