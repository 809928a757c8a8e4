package unnamed

import com.hihonor.smartservice.biz.shopping.data.ShoppingRepository

/**
 * The shopping list source as the app's DI graph provides it to the widget.
 */
interface ShoppingConfig : ShoppingRepository
