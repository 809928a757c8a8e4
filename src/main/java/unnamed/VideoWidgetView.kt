/*
 * Builds the daily video app widget's RemoteViews in one of four layouts: default, empty,
 * network-error and normal. buildView picks the layout from DailyVideoManager availability and the
 * DataState. Each create method inflates its layout, applies toolbar branding through
 * setToolbarBranding, sets the toolbar refresh icon and progress bar, and binds click
 * PendingIntents. Jump clicks open DailyVideoJumpActivity, while retry and refresh clicks
 * broadcast an update to DailyVideoAppWidgetProvider. The normal layout also loads the cover image
 * with Glide on the calling thread and shrinks it against the lazily computed bitmapByteLimit.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.NetworkUtils
import com.hihonor.smartservice.R
import com.hihonor.smartservice.biz.dailyvideo.DailyVideoAppWidgetProvider
import com.hihonor.smartservice.biz.dailyvideo.presentation.DailyVideoJumpActivity
import com.hihonor.smartservice.utils.getGlobalContext

class VideoWidgetView {
    companion object {
        private const val TAG = "VIDEO_UI"
    }

    /**
     * 视频Bitmap最大字节数
     */
    private val bitmapByteLimit by lazy {
        // Computed once, on first use. When no global context is available the limit is 0, and
        // scaleBitmapToLimit then keeps shrinking every image until its byte count divides down to
        // 0.
        getGlobalContext()
            ?.let {
                DeviceInfo.getMemoryLimit(it)
            } ?: 0
    }


    /**
     * 创建默认显示 RemoteViews
     */
    fun createDefaultRemoteViews(context: Context): RemoteViewResult {
        Logger.i(TAG, "VideoWidgetView createDefaultRemoteViews")
        // buildView uses this layout when the smart feature is unavailable.
        val remoteViews = RemoteViews(context.packageName, R.layout.daily_video_appwidget_layout_default)

        // 设置toolbar品牌
        setToolbarBranding(remoteViews)
        //进度条
        remoteViews.setViewVisibility(R.id.pb_video_toolbar_progressbar, View.GONE)
        remoteViews.setViewVisibility(R.id.iv_video_toolbar_refresh, View.GONE)

        // Hides layout_video_default, but forces the default image and word container visible and
        // fills them with a built-in image and fixed texts; a background resource of 0 clears the
        // container's background.
        remoteViews.setViewVisibility(R.id.layout_video_default, View.GONE)
        // 所有需要的都处于可见状态
        remoteViews.setViewVisibility(R.id.iv_video_img_default, View.VISIBLE)
        remoteViews.setViewVisibility(R.id.ll_video_word_container_default, View.VISIBLE)
        // 清除底图
        remoteViews.setInt(R.id.ll_video_word_container_default, "setBackgroundResource", 0)
        remoteViews.setImageViewResource(R.id.iv_video_img_default, R.drawable.ic_video_default)
        remoteViews.setViewVisibility(R.id.tv_video_main_title_default, View.VISIBLE)
        remoteViews.setTextViewText(R.id.tv_video_main_title_default, "美好生活体验馆")

        // The daily-video subtitle is chosen when either manager check passes. Otherwise the other
        // brand's subtitle is used, which matches the label the toolbar falls back to.
        val appName = if (DailyVideoManager.isHiboardFeedSupported() || DailyVideoManager.isDailyVideoDisplayed()) {
            "每日视频邀你一起看世界"
        } else {
            "抖音邀你一起看世界"
        }
        remoteViews.setViewVisibility(R.id.tv_video_sub_title_default, View.VISIBLE)
        remoteViews.setTextViewText(R.id.tv_video_sub_title_default, appName)

        // 设置点击决定, 跳转到视频
        bindJumpIntent(context, remoteViews, R.id.ll_video_toolbar, isPlaceholder = true)
        bindJumpIntent(context, remoteViews, R.id.ll_video_word_container_default, isPlaceholder = true)

        return RemoteViewResult(remoteViews, ViewStatus.VIEW_DEFAULT)
    }

    /**
     * 无数据的显示
     */
    suspend fun createEmptyRemoteViews(context: Context): RemoteViewResult {
        Logger.i(TAG, "VideoWidgetView createEmptyRemoteViews")
        // buildView uses this layout when isEmpty() returns true. Only branding is applied, both
        // toolbar refresh views are hidden, and no clicks are bound.
        val remoteViews = RemoteViews(context.packageName, R.layout.daily_video_appwidget_layout_empty)

        //设置toolbar品牌
        setToolbarBranding(remoteViews)

        remoteViews.setViewVisibility(R.id.iv_video_toolbar_refresh, View.GONE)
        remoteViews.setViewVisibility(R.id.pb_video_toolbar_progressbar, View.GONE)

        return RemoteViewResult(remoteViews, ViewStatus.VIEW_DEFAULT)
    }

    /**
     * 创建异常的 RemoteViews.
     */
    fun createNetErrorRemoteViews(context: Context):RemoteViewResult {
        // buildView uses this layout when the feature is available, the data is not empty and the
        // DataState has no item.
        Logger.i(TAG, "VideoWidgetView createNetErrorRemoteViews")

        // 1. inflate
        val remoteViews = RemoteViews(context.packageName, R.layout.daily_video_appwidget_layout_exception)

        //设置toolbar品牌
        setToolbarBranding(remoteViews)

        //隐藏进度条
        remoteViews.setViewVisibility(R.id.pb_video_toolbar_progressbar, View.GONE)
        remoteViews.setViewVisibility(R.id.iv_video_toolbar_refresh, View.GONE)

        // 异常错误处理
        remoteViews.setViewVisibility(R.id.layout_video_exception, View.VISIBLE)
        remoteViews.setViewVisibility(R.id.iv_video_img_exception, View.GONE)
        remoteViews.setViewVisibility(R.id.ll_video_word_container_exception, View.GONE)
        // The icon and message depend on connectivity when the view is built: connected picks the
        // no-content icon and text, and disconnected picks the no-network icon and a tap-to-retry
        // text.
        val iconRes: Int
        val placeholderText: String
        // 有网络
        if (NetworkUtils.isNetworkConnected(context)) {
            iconRes = R.drawable.ic_video_exception_no_content
            placeholderText = "无法获取内容"
        }
        // 无网络
        else {
            iconRes = R.drawable.ic_video_exception_no_net
            placeholderText = "无网络，点击重试"
        }
        remoteViews.setImageViewResource(R.id.video_icon_exception, iconRes)
        remoteViews.setTextViewText(R.id.video_title_exception, placeholderText)

        // 给点击设置决议
        bindErrorRetryClick(context, remoteViews, R.id.ll_video_toolbar)
        // The toolbar and the error area both send the retry broadcast, and each gets its own
        // request code from its view id.
        bindErrorRetryClick(context, remoteViews, R.id.layout_video_exception)

        // Reported as VIEW_DEFAULT, like the default and empty layouts; only
        // createNormalRemoteViews returns VIEW_NORMAL.
        return RemoteViewResult(remoteViews, ViewStatus.VIEW_DEFAULT)
    }

    /**
     * Builds the layout for a DataState that has an item. It hides the toolbar title, colours the
     * app name and main title with one shared colour, shows the refresh icon and loads the cover
     * image. It binds refresh and jump clicks. The image load blocks until Glide finishes, and
     * Glide's get() rejects calls made on the main thread.
     */
    fun createNormalRemoteViews(
        context: Context,
        cardData: DataState
    ): RemoteViewResult {
        Logger.i(TAG, "VideoWidgetView createNormalRemoteViews")
        // 1. inflate
        val remoteViews = RemoteViews(context.packageName, R.layout.daily_video_appwidget_layout_normal)

        //设置toolbar品牌
        setToolbarBranding(remoteViews)

        val vividColor = R.color.daily_video_loaded_main_color
        // 隐藏toolbar标题
        remoteViews.setViewVisibility(R.id.tv_video_toolbar_title, View.GONE)

        // 其它文字变更色彩
        remoteViews.setTextColor(
            R.id.tv_video_toolbar_app_name,
            context.getColor(vividColor)
        )

        // 显示刷新
        remoteViews.setViewVisibility(R.id.iv_video_toolbar_refresh, View.VISIBLE)
        // 隐藏刷新loading
        remoteViews.setViewVisibility(R.id.pb_video_toolbar_progressbar, View.GONE)

        // 显示数据的时候, 文字容器一定是可见的
        remoteViews.setViewVisibility(
            R.id.ll_video_word_container,
            View.VISIBLE
        )
        // 数据展示的时候图片容器一定是可见的
        remoteViews.setViewVisibility(R.id.iv_video_img, View.VISIBLE)
        // 设置主区域背景
        remoteViews.setInt(
            R.id.ll_video_word_container,
            "setBackgroundResource",
            R.drawable.service_recommend_daily_video_bg
        )
        // 确定当前应该展示的图片
        loadCoverImage(
            context,
            R.drawable.shape_daily_video_placeholder_bg,
            remoteViews,
            cardData,
            R.id.iv_video_img
        )
        // 设置标题
        setMainTitle(context, cardData.item?.title, vividColor, remoteViews)
        // Only the main title is shown in this layout; the subtitle stays hidden.
        remoteViews.setViewVisibility(R.id.tv_video_sub_title, View.GONE)

        // 设置刷新点击事件
        bindRefreshClick(context, remoteViews, R.id.iv_video_toolbar_refresh)

        // 设置点击决议, 跳转到视频
        bindJumpIntent(context, remoteViews, R.id.ll_video_toolbar, cardData, false)
        bindJumpIntent(context, remoteViews, R.id.ll_video_word_container, cardData, false)

        return RemoteViewResult(remoteViews, ViewStatus.VIEW_NORMAL)
    }

    /**
     * Create full RemoteViews
     */
    suspend fun buildView(
        context: Context,
        cardData: DataState
    ): RemoteViewResult {
        // Decision order: when the feature is unavailable, the default view is used; when
        // isEmpty() is true, the empty view is used. Otherwise a present item gives the normal
        // view and a missing item gives the error view. Example: feature available, isEmpty()
        // false and item null leads to createNetErrorRemoteViews.
        val view: RemoteViewResult =if(!DailyVideoManager.isSmartFeatureAvailable()){
            createDefaultRemoteViews(context)
        }else{
            if(cardData.isEmpty() == true ){
                createEmptyRemoteViews(context)
            }else{
                if(cardData.item != null){
                    createNormalRemoteViews(context,cardData)
                }else{
                    // empty says no data, null means error
                    createNetErrorRemoteViews(context)
                }
            }
        }
        return view
    }

    /**
     * 伸缩图片到内存限制大小
     */
    private fun scaleBitmapToLimit(drawable: Drawable): Bitmap {
        var bitmap = drawable.toBitmap()
        // 计算伸缩比例
        var scale = 0.0
        var bmSize = bitmap.allocationByteCount
        // A bitmap below the limit is returned unscaled. One exactly at the limit skips the loop
        // and is rescaled at factor 1.
        if (bmSize < bitmapByteLimit) {
            return bitmap
        }
        // Each pass divides the byte count by 4 and adds 1 to scale, and each step of scale halves
        // width and height. Example: an 8,294,400-byte 1920x1080 bitmap against a 2,000,000 limit
        // passes twice (2,073,600, then 518,400). Scale is then 2, and the image becomes 480x270.
        while (bmSize > bitmapByteLimit) {
            bmSize /= 4
            scale++
        }
        bitmap = Bitmap.createScaledBitmap(
            bitmap,
            bitmap.width / Math.pow(2.0, scale).toInt(),
            bitmap.height / Math.pow(2.0, scale).toInt(),
            true
        )
        return bitmap
    }
    /**
     * 设置toolbar品牌(需求文案和图标)
     */
    private fun setToolbarBranding(remoteViews: RemoteViews) {
        val brandName: String
        val appIcon: Int

        // Branches are checked in order. The first two both show the daily-video label but with
        // different logos, and the third uses the other brand's label and logo.
        if (WidgetExposureChecker.isWidgetExposureEnabled() && DailyVideoManager.isHiboardFeedSupported()) {
            brandName = "每日视频"
            Logger.d(TAG, "Applying everyday video toolbar branding")
            appIcon = R.mipmap.icon_daily_video_title_bar_logo_feedvideo
        } else if (DailyVideoManager.isDailyVideoDisplayed()) {
            brandName = "每日视频"
            Logger.d(TAG, "Applying video feed toolbar branding")
            appIcon = R.mipmap.icon_daily_video_title_bar_logo_dailyvideo
        } else {
            brandName = "抖音"
            Logger.d(TAG, "Applying douyin toolbar branding")
            appIcon = R.mipmap.icon_daily_video_title_bar_logo_douyin
        }

        //隐藏default的app名称
        remoteViews.setViewVisibility(R.id.tv_video_app_name_default, View.GONE)

        //设置toolbar的名称
        remoteViews.setViewVisibility(R.id.tv_video_toolbar_app_name, View.VISIBLE)
        // Each of the four create methods calls this, so every layout shows the chosen label and
        // logo while the default app-name view stays hidden.
        remoteViews.setTextViewText(R.id.tv_video_toolbar_app_name, brandName)
        remoteViews.setImageViewResource(R.id.iv_video_toolbar_logo, appIcon)
    }

    /**
     * 给当前父容器设置跳转. 支持外界传递推荐数据设置跳转参数
     */
    private fun bindJumpIntent(
        context: Context,
        remoteViews: RemoteViews,
        containerViewId: Int,
        cardData: DataState? = null,
        isPlaceholder: Boolean
    ) {
        var appUrl: String? = null
        var webUrl: String? = null
        val intent = Intent()
        // The flag's hashCode becomes the PendingIntent request code. The system ignores extras
        // when it matches PendingIntents, so different flags keep different targets from sharing
        // one. Example: a placeholder on view id 123 gives "123true".
        var flag = "" + containerViewId + isPlaceholder
        intent.setClass(context, DailyVideoJumpActivity::class.java)
        // CLEAR_TASK together with NEW_TASK clears any existing task for the jump activity before
        // starting it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (!isPlaceholder) {
            // The toolbar jumps to deepLink only for VIDEO_FEED items and to jumpUrl otherwise;
            // the other container always uses deepLink.
            appUrl = if (containerViewId == R.id.ll_video_toolbar) {
                if (cardData?.item?.dataType == DataType.VIDEO_FEED) cardData.item?.deepLink else cardData?.item?.jumpUrl
            } else cardData?.item?.deepLink

            webUrl = cardData?.item?.webUrl

            // The extras receive the URLs before the fallback below, so app_url can be null even
            // when a web URL exists.
            intent.putExtra("app_url", appUrl)
            intent.putExtra("web_url", webUrl)

            // The fallback only shapes the flag: app URL, else web URL, else empty. With no URLs
            // on view id 123, the flag is "123false".
            if (appUrl == null) appUrl = webUrl
            if (appUrl == null) appUrl = ""
            flag = "" + containerViewId + appUrl + false
            Logger.d(TAG, "TEST:bindJumpIntent must not be double")
        }

        // For placeholder calls cardData is null, so all four of these extras are null.
        intent.putExtra("appName", cardData?.item?.appName)
        intent.putExtra("pkgName", cardData?.item?.packName)
        intent.putExtra("minVersion", cardData?.item?.minVersionCode)
        intent.putExtra("data_type", cardData?.item?.dataType)

        // On Android S and later the PendingIntent is immutable. Without UPDATE_CURRENT, a
        // matching existing one keeps its old extras, so only a changed flag yields a new
        // PendingIntent for a new URL. Below S, FLAG_UPDATE_CURRENT replaces those extras instead.
        val pi = PendingIntent.getActivity(
            context,
            flag.hashCode(),
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_IMMUTABLE
            else 
                PendingIntent.FLAG_UPDATE_CURRENT
        )
        remoteViews.setOnClickPendingIntent(containerViewId, pi)
        Logger.d(TAG, "bindJumpIntent start: containerId = $containerViewId, flag=$flag, containerViewId=${containerViewId.toString()}")
    }

    /**
     * 给出当前容器使用具体封面图
     * 具体伸缩方式查看函数文档
     */
    private fun loadCoverImage(
        context: Context,
        placeholderRes: Int,
        remoteViews: RemoteViews,
        cardData: DataState,
        containerViewId: Int
    ) {
        val imageUrl = cardData.item?.imageUrl

        // TextUtils.isEmpty covers both null and empty URLs, including the case of a missing item.
        // No network load happens then, and the method returns after setting a resource.
        if (TextUtils.isEmpty(imageUrl)) {
            val drawable = cardData.item?.defaultImageRes
            // The item's own defaultImageRes is used only for VIDEO_DEFAULT items that supply one;
            // every other case gets the placeholder.
            if (cardData.item?.dataType != DataType.VIDEO_DEFAULT || drawable == null) {
                remoteViews.setImageViewResource(containerViewId, placeholderRes)
                Logger.d(TAG, "Setup Image res with placeholder")
            } else {
                remoteViews.setImageViewResource(containerViewId, drawable)
                Logger.d(TAG, "Setup Image res with drawable")
            }
            return
        }

        try {
            Logger.d(TAG, "loadCoverImage: Using URL: $imageUrl")
            // Plain http URLs are rewritten to https before loading; other URLs pass through
            // unchanged.
            val glideUrl = if (imageUrl?.startsWith("http://") == true) {
                imageUrl.replace("http://", "https://")
            } else {
                imageUrl
            }
            // submit().get() blocks the calling thread until the load completes or fails, with a
            // 2000 ms timeout set on the request.
            val drawable = Glide.with(context)
                .load(glideUrl)
                .error(placeholderRes)
                .timeout(2000)
                .submit()
                .get()
            // The bitmap is shrunk first, so the copy carried inside the RemoteViews stays under
            // bitmapByteLimit.
            remoteViews.setBitmap(containerViewId, "setImageBitmap", scaleBitmapToLimit(drawable))
        } catch (e: Exception) {
            // Any failure in loading, timing out or scaling falls back to the placeholder
            // resource.
            Logger.e(TAG, "VideoWidgetView setImageViewResource: loadImage -> e: $e")
            // 预防图片加载失败, 拿不到图片
            remoteViews.setImageViewResource(containerViewId, placeholderRes)
        }
    }

    /**
     * 绑定异常点击重试逻辑
     */
    private fun bindErrorRetryClick(context: Context, remoteViews: RemoteViews, viewResId: Int) {
        val flag = viewResId.toString()
        Logger.d(TAG, "TEST:bindClick start: flag=$flag, viewResId=${viewResId.toString()}")

        // Builds an APPWIDGET_UPDATE broadcast to DailyVideoAppWidgetProvider, restricted to this
        // package. Its extras mark it as a retry triggered from the error view.
        val intent = Intent()
        intent.component = ComponentName(context, DailyVideoAppWidgetProvider::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        intent.putExtra("recommendAppWidgetUpdateOther", "customize")
        // 标记当前重试为异常页面点击触发导致的
        intent.putExtra("appRefreshType", "dailyVideoRequestWhenErrorView")
        intent.setPackage(context.packageName)

        val pi = PendingIntent.getBroadcast(
            context,
            flag.hashCode(),
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) 
                PendingIntent.FLAG_IMMUTABLE 
            else 
                PendingIntent.FLAG_UPDATE_CURRENT
        )
        remoteViews.setOnClickPendingIntent(viewResId, pi)
    }

    /**
     * 绑定正常点击刷新逻辑
     */
    private fun bindRefreshClick(context: Context, remoteViews: RemoteViews, viewResId: Int) {
        // The flag joins the view id with the RemoteViews' string form. Its request code therefore
        // comes from a different string than the error-retry one, even though both intents share
        // the same component and action.
        val flag = "" + viewResId + remoteViews
        Logger.d(TAG, "TEST:bindClick start: flag=$flag, viewResId=${viewResId.toString()}")

        val intent = Intent()
        intent.component = ComponentName(context, DailyVideoAppWidgetProvider::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        intent.putExtra("recommendAppWidgetUpdateOther", "customize")
        // Unlike the error retry, this broadcast also carries a request reason and a cell type.
        intent.putExtra(
            "appRefreshType",
            "videoAppwidgetActionRefresh"
        )
        intent.putExtra(
            "appRequestReasonType",
            RequestReason.FROM_REFRESH_BUTTON
        )
        intent.putExtra(
            "cell_type",
            CellType.REFRESH_BUTTON
        )
        intent.setPackage(context.packageName)

        val pi = PendingIntent.getBroadcast(
            context,
            flag.hashCode(),
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) 
                PendingIntent.FLAG_IMMUTABLE 
            else 
                PendingIntent.FLAG_UPDATE_CURRENT
        )
        remoteViews.setOnClickPendingIntent(viewResId, pi)
    }

    /**
     * 设置视频标题内容
     */
    private fun setMainTitle(
        context: Context,
        mainTitle: String?,
        colorResId: Int,
        remoteViews: RemoteViews
    ) {
        // The title view is always made visible, even when mainTitle is null, and takes the given
        // colour resource.
        val viewResId = R.id.tv_video_main_title

        remoteViews.setViewVisibility(viewResId, View.VISIBLE)
        remoteViews.setTextViewText(viewResId, mainTitle)
        // 按照规则设置name的色彩
        remoteViews.setTextColor(viewResId, context.getColor(colorResId))
    }
}
