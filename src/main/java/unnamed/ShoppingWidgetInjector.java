package unnamed;

import com.hihonor.smartservice.biz.shopping.data.ShoppingRepository;
import com.hihonor.smartservice.biz.shopping.presentation.provider.ShoppingAppWidgetProvider;

public final class ShoppingWidgetInjector {
  public static void injectDataSync(ShoppingAppWidgetProvider instance,
      ShoppingDataSync shoppingWidgetManager) {
    instance.shoppingWidgetManager = shoppingWidgetManager;
  }

  public static void injectShoppingConfig(ShoppingAppWidgetProvider instance,
      ShoppingRepository shoppingListManager) {
    instance.shoppingListManager = shoppingListManager;
  }
}
