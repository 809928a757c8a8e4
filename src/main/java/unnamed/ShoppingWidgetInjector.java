/*
 * Static setters that place a ShoppingDataSync and a ShoppingConfig into the two fields of a
 * ShoppingAppWidgetProvider, with InjectedFieldSignature naming the field each one fills.
 */
package unnamed;

import com.hihonor.smartservice.biz.shopping.presentation.provider.ShoppingAppWidgetProvider;

import dagger.internal.InjectedFieldSignature;

public final class ShoppingWidgetInjector {
    private ShoppingWidgetInjector() {
    }

    @InjectedFieldSignature("com.hihonor.smartservice.biz.shopping.presentation.provider.ShoppingAppWidgetProvider.shoppingWidgetManager")
    public static void injectDataSync(ShoppingAppWidgetProvider instance, ShoppingDataSync shoppingWidgetManager) {
        // Writes the field directly, so the field must be accessible from this package, and
        // nothing checks the value for null.
        instance.shoppingWidgetManager = shoppingWidgetManager;
    }

    @InjectedFieldSignature("com.hihonor.smartservice.biz.shopping.presentation.provider.ShoppingAppWidgetProvider.shoppingListManager")
    public static void injectShoppingConfig(ShoppingAppWidgetProvider instance, ShoppingConfig shoppingListManager) {
        instance.shoppingListManager = shoppingListManager;
    }
}
