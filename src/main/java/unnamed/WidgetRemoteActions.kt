/*
 * Attaches click PendingIntents to widget RemoteViews. Each method builds an explicit Intent and
 * binds it to view bindId: some start GameJumpActivity tagged by click_from_key, and others send
 * an update broadcast to GameAppWidgetProvider. The system matches PendingIntents by Intent and
 * request code but ignores extras. Without a distinct code, an existing PendingIntent is reused
 * with its older extras, so each request code mixes bindId, appWidgetId, a JumpInfo hash or a
 * fixed offset. Every method locks on the RemoteViews, so bindings to one instance run one at a
 * time.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.hihonor.smartservice.biz.game.GameAppWidgetProvider
import com.hihonor.smartservice.biz.game.presentation.ui.GameJumpActivity
import com.hihonor.smartservice.biz.game.presentation.ui.model.JumpInfo
import java.util.concurrent.atomic.AtomicBoolean

object WidgetRemoteActions {
    private val clickGuard = AtomicBoolean(false)
    /**
     * Uses bindId + appWidgetId as the request code. bindId 5 with widget 7 and bindId 7 with
     * widget 5 both give 12, so they share one PendingIntent.
     */
    fun bindTryClick(
        views: RemoteViews,
        context: Context,
        bindId: Int,
        appWidgetId: Int,
    ) = synchronized(views) {
        val intent = Intent().apply {
            component = ComponentName(context, GameJumpActivity::class.java)
            // NEW_TASK lets the activity start from outside an activity context, and CLEAR_TASK
            // removes any task it already has so it opens fresh.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("click_from_key", "game_jump_from_try")
        }
        // FLAG_IMMUTABLE stops the sender from filling in the Intent. Apps that target Android 12
        // or later must state mutability.
        views.setOnClickPendingIntent(
            bindId,
            PendingIntent.getActivity(
                context,
                bindId + appWidgetId,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        )
    }

    /**
     * The fixed offset keeps this code apart from bindBroadcastUpdateClick's bindId + appWidgetId,
     * which targets the same component and action. Int addition wraps silently if it overflows.
     */
    fun bindSwitchClick(views: RemoteViews, context: Context, bindId: Int, appWidgetId: Int) = synchronized(views) {
        val intent = Intent(context, GameAppWidgetProvider::class.java).apply{
            // The appRefreshType extra tells the provider that the switch triggered this update.
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            putExtra("recommendAppWidgetUpdateOther", "customize")
            putExtra("appRefreshType", "click_switch")
        }
        views.setOnClickPendingIntent(
            bindId,
            PendingIntent.getBroadcast(
                context,
                bindId + appWidgetId + -1805606060,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        )
    }

    /**
     * The request code is jumpInfo.hashCode() + appWidgetId and leaves out bindId. Two views in
     * one widget bound with equal JumpInfo get the same PendingIntent, while a different JumpInfo
     * usually gives a new code that keeps its own extras.
     */
    fun bindGameJumpClick(views: RemoteViews, context: Context, bindId: Int, appWidgetId: Int,
                          jumpInfo: JumpInfo) = synchronized(views) {
        val intent = Intent().apply {
            setClass(context, GameJumpActivity::class.java)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            // Sent as a String, not an Int, so a receiver must read it with getStringExtra.
            putExtra("appWidgetId", appWidgetId.toString())
            putExtra("click_from_key", "click_game_jump")
            putExtra("gameAppCardInfo", jumpInfo)
        }

        views.setOnClickPendingIntent(
            bindId,
            PendingIntent.getActivity(
                context,
                jumpInfo.hashCode() + appWidgetId,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        )
    }

    /**
     * Sends the same broadcast as bindSwitchClick, tagged exceptionRemoteViewClick, with the plain
     * bindId + appWidgetId code.
     */
    fun bindBroadcastUpdateClick(views: RemoteViews, context: Context, bindId: Int, appWidgetId: Int) = synchronized(views) {
        val intent = Intent(context, GameAppWidgetProvider::class.java).apply{
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            putExtra("recommendAppWidgetUpdateOther", "customize")
            putExtra("appRefreshType", "exceptionRemoteViewClick")
        }
        views.setOnClickPendingIntent(
            bindId,
            PendingIntent.getBroadcast(
                context,
                bindId + appWidgetId,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        )
    }

    /**
     * Adds bindId to the hash-based code, so several views for the same card and widget get
     * separate PendingIntents when their ids differ.
     */
    fun bindBigImageClick(views: RemoteViews, context: Context, bindId: Int, appWidgetId: Int,
                          jumpInfo: JumpInfo) = synchronized(views) {
        val intent = Intent().apply {
            component = ComponentName(context, GameJumpActivity::class.java)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("click_from_key", "click_big_img")
            putExtra("gameAppCardInfo", jumpInfo)
        }
        views.setOnClickPendingIntent(
            bindId,
            PendingIntent.getActivity(
                context,
                jumpInfo.hashCode() + appWidgetId + bindId,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        )
    }

    /**
     * Uses the same formula as bindBigImageClick. The click_from_key extra plays no part in
     * matching, so only different bindIds keep the two PendingIntents apart.
     */
    fun bindStartImmediatelyClick(views: RemoteViews, context: Context, bindId: Int, appWidgetId: Int,
                                  jumpInfo: JumpInfo) = synchronized(views) {
        val intent = Intent().apply {
            component = ComponentName(context, GameJumpActivity::class.java)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("click_from_key", "click_start_immediately")
            putExtra("gameAppCardInfo", jumpInfo)
        }
        views.setOnClickPendingIntent(
            bindId,
            PendingIntent.getActivity(
                context,
                jumpInfo.hashCode() + appWidgetId + bindId,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        )
    }

    /**
     * The fixed offset keeps this code apart from bindTryClick's bindId + appWidgetId for the same
     * ids, because both target GameJumpActivity with equal flags.
     */
    fun bindMoreClick(views: RemoteViews, context: Context, bindId: Int, appWidgetId: Int) = synchronized(views) {
        val intent = Intent().apply {
            component = ComponentName(context, GameJumpActivity::class.java)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("click_from_key", "click_from_more")
        }
        views.setOnClickPendingIntent(
            bindId,
            PendingIntent.getActivity(
                context,
                bindId + appWidgetId + 3357525,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        )
    }

}
