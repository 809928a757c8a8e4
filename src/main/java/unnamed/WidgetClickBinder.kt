package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.hihonor.smartservice.biz.shopping.ShoppingCardJumpActivity
import com.hihonor.smartservice.biz.shopping.domain.model.ShopLinkInfo

/**
 * Binds a click on a widget view to ShoppingCardJumpActivity, carrying the links and the tracking
 * values that the activity reads.
 */
abstract class WidgetClickBinder {

    /**
     * A later call with the same view id and identifier updates the existing PendingIntent rather
     * than adding one.
     */
    fun bindClick(
        remoteView: RemoteViews,
        taskName: String,
        deeplink: String,
        h5Url: String,
        context: Context,
        clickViewId: Int,
        clickKeyValue: String,
        clickUrl: String,
        setSize: Int,
        count: Int,
        selfDeeplink: String? = null,
        linkInfo: ShopLinkInfo?,
        advJson: String? = null
    ) {
        val intent = Intent(context, ShoppingCardJumpActivity::class.java).apply {
            // Intents that differ only in extras share one PendingIntent, so each view and page
            // gets its own identifier.
            identifier = "$clickViewId:$count"
            // These extra keys must match what ShoppingCardJumpActivity reads; changing a key on
            // one side only loses that value.
            putExtra("packageName", taskName)
            putExtra("nativeUrl", deeplink)
            putExtra("webUrl", h5Url)
            putExtra("selfDeeplinkUrl", selfDeeplink)
            putExtra("itemName", clickKeyValue)
            putExtra("clickUrl", clickUrl)
            putExtra("set_size", setSize.toString())
            putExtra("cur_index", count.toString())
            putExtra("shopLinkInfo", linkInfo)
            putExtra("operatrionResourceString", advJson)
        }
        // The request code is the view id. FLAG_UPDATE_CURRENT swaps in the new extras, and
        // FLAG_IMMUTABLE keeps the receiver from filling in the intent.
        val pendingIntent = PendingIntent.getActivity(
            context,
            clickViewId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        remoteView.setOnClickPendingIntent(clickViewId, pendingIntent)
    }
}
