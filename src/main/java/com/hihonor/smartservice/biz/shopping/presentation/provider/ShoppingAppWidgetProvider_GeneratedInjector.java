package com.hihonor.smartservice.biz.shopping.presentation.provider;

public interface ShoppingAppWidgetProvider_GeneratedInjector {
  void injectShoppingAppWidgetProvider(ShoppingAppWidgetProvider shoppingAppWidgetProvider);
}
