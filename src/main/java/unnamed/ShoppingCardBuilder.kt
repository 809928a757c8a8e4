/*
 * Builds RemoteViews for a shopping home-screen widget and pushes them through AppWidgetManager.
 * With ads, buildWidgetViews fills a flipper with one image page per ad, followed by an item page.
 * Without ads, createRemoteView renders the model's items or a default trend list read from a
 * bundled JSON asset. Both paths share bindShoppingViews, bindItems and loadImageInto, which
 * fetches images synchronously through Glide and shrinks them to a screen-derived byte limit.
 * Clicks use the inherited bindClick and a broadcast back to the widget provider.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import android.widget.RemoteViews
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.hihonor.servicecore.utils.Logger
import com.hihonor.smartservice.R
import com.hihonor.smartservice.biz.shopping.data.database.model.ShoppingItemsEntity
import com.hihonor.smartservice.biz.shopping.domain.model.ShopADResourceInfo
import com.hihonor.smartservice.biz.shopping.domain.model.ShoppingModel
import com.hihonor.smartservice.biz.shopping.presentation.provider.ShoppingAppWidgetProvider
import com.hihonor.smartservice.utils.JsonUtils
import com.hihonor.smartservice.utils.getGlobalContext
import org.json.JSONObject
import kotlin.math.pow

object ShoppingCardBuilder : WidgetClickBinder() {
    private const val ICREED_SHOPPING_RROUTETYPE_VALUE_NATIVE = "com.taobao.taobao"
    private const val REFRESH_TYPE_CLICK = "click_switch"

    /**
     * NORMAL_IDS, IMAGE_IDS and ITEM_IDS are parallel: index i holds the text, tag image and click
     * area of item slot i. At most three items are shown, and the other two arrays must be at
     * least as long as NORMAL_IDS.
     */
    val NORMAL_IDS = arrayOf(
        R.id.shopping_normal_one, R.id.shopping_normal_two, R.id.shopping_normal_three
    )
    val IMAGE_IDS = arrayOf(
        R.id.shopping_image_one, R.id.shopping_image_two, R.id.shopping_image_three
    )

    val ITEM_IDS = arrayOf(
        R.id.shopping_item_one, R.id.shopping_item_two,
        R.id.shopping_normal_last_with_padding,
    )

    /**
     * 屏幕面积，用于图片支持的最大像素
     */
    private val SCREEN_LIMIT by lazy {
        // Computed once as the byte count of a full-screen bitmap at four bytes per pixel; it is 0
        // when no global context exists at first use.
        getGlobalContext()?.let { getScreenArea(it) } ?: 0
    }

    /**
     * 本地预置的默认配置数据
     */
    private val DEFAULT_DATA by lazy { JSONObject(AssetReader.readAssetFile("shopping_card.json", getGlobalContext())) }

    /**
     * Passes isForceRefresh as the edit flag, so a forced refresh renders the widgets but skips
     * the item tracking call.
     */
    fun refreshShoppingWidgets(
        isForceRefresh: Boolean,
        context: Context,
        shoppingModel: ShoppingModel?,
        appWidgetIds: IntArray
    ) {
        createRemoteView(isForceRefresh, context, shoppingModel, appWidgetIds)
    }

    fun buildWidgetViews(
        context: Context,
        shoppingModel: ShoppingModel?,
        advList: List<ShopADResourceInfo>?,
        allWidgetIds: IntArray,
        updateWidgetIds: IntArray?
    ): RemoteViews {
        // An explicit update list wins; otherwise IdFilter narrows all widget ids. Pending ads are
        // reported for that set before anything is rendered.
        val targetWidgetIds = updateWidgetIds ?: IdFilter.filterIds(allWidgetIds)
        ShoppingAdWidgetCache.reportPendingAds(targetWidgetIds)
        val remoteViews = if (!advList.isNullOrEmpty()) {
            val flipperRemoteView = createFlipperView(context)
            flipperRemoteView.removeAllViews(R.id.v_shop_flipper)
            advList.forEachIndexed { index, shopADResourceInfo ->
                // 单个ViewFlipper
                val singleFlipperRemoteView = buildAdFlipperPage(
                    context, index, advList.size, shopADResourceInfo
                )
                flipperRemoteView.addView(R.id.v_shop_flipper, singleFlipperRemoteView)
            }
            ShoppingAdWidgetCache.setShoppingData(shoppingModel, advList, targetWidgetIds)
            // The item page gets the ad count as its position and is added after every ad page.
            // With three ads the pages are ad 0, ad 1, ad 2, then the item page at position 3.
            // Only the first ad is passed here, for its exposure tracking.
            val normalRemoteView = createRemoteViewWithAd(
                advList.size, context, shoppingModel, allWidgetIds, advList[0]
            )
            flipperRemoteView.addView(R.id.v_shop_flipper, normalRemoteView) //添加 normal 页面
            flipperRemoteView
        } else {
            // Here the edit flag is the exposure check, so item tracking is sent only while
            // isWidgetExposureEnabled returns false.
            ShoppingAdWidgetCache.setShoppingData(shoppingModel, advList, targetWidgetIds)
            createRemoteView(
                WidgetExposureChecker.isWidgetExposureEnabled(), context, shoppingModel, allWidgetIds
            )
        }
        val manager = AppWidgetManager.getInstance(context)
        // Pushes to every widget id, not only the target ids. In the ad-free branch,
        // createRemoteView has already pushed these same views once.
        manager.updateAppWidget(allWidgetIds, remoteViews)
        return remoteViews
    }

    /**
     * Builds one ad page: the ad image (or the placeholder when the URL is missing or blank), a
     * refresh-switch click and the ad click, where count is the total number of ads.
     */
    fun buildAdFlipperPage(
        context: Context,
        position: Int,
        count: Int,
        shopADResourceInfo: ShopADResourceInfo?
    ): RemoteViews {
        // 生成一页广告
        val remoteView = RemoteViews(context.packageName, R.layout.view_shop_big_img_layout)
        loadImageInto(
            context,
            R.id.shop_big_img,
            remoteView,
            shopADResourceInfo?.advImageUrl ?: "",
            R.drawable.shape_daily_video_placeholder_bg
        )
        setSwitchClick(remoteView, context, R.id.layout_shop_switch_big)
        bindAdClick(remoteView, position, count, context, shopADResourceInfo)
        return remoteView
    }

    /**
     * Renders the plain item page and pushes it to all widget ids. A non-null model is bound at
     * position 0. A null model uses the empty layout, filled from the asset trend list without tag
     * icons, or left unbound if that list cannot be parsed. Tracking is skipped when isEdit is
     * true.
     */
    fun createRemoteView(
        isEdit: Boolean,
        context: Context,
        shoppingModel: ShoppingModel?,
        allWidgetIds: IntArray
    ): RemoteViews {
        val remoteView: RemoteViews
        val shoppingItems: List<ShoppingItemsEntity>?
        if (shoppingModel != null) {
            Logger.i("shopping_card createRemoteView setRealView " + shoppingModel.shoppingItemsList?.size)
            remoteView = RemoteViews(
                context.packageName, R.layout.shopping_normal
            )
            bindShoppingViews(remoteView, 0, context, shoppingModel)
            // This may be null even though bindShoppingViews then shows the asset list, so the
            // tracked items can differ from the displayed ones.
            shoppingItems = shoppingModel.shoppingItemsList
        } else {
            Logger.i("shopping_card createRemoteView setEmptyView")
            remoteView = RemoteViews(
                context.packageName, R.layout.shopping_normal_empty
            )
            val itemLists: List<ShoppingItemsEntity>? =
                JsonUtils.doShopJsonStrToList(DEFAULT_DATA.getString("trendList"))
            Logger.i("shopping_card->createRemoteView->doShopJsonStrToList->size:${itemLists?.size}")
            val tmp = itemLists
            shoppingItems = if (tmp != null) {
                bindShoppingViews(
                    remoteView,
                    0,
                    context,
                    ShoppingModel(
                        refresh = false,
                        shoppingItemsList = tmp
                    ),
                    true
                )
                tmp
            } else emptyList()
        }
        val manager = AppWidgetManager.getInstance(context)
        manager.updateAppWidget(allWidgetIds, remoteView)
        sendItemRecord(isEdit, shoppingItems, allWidgetIds)
        return remoteView
    }

    /**
     * Builds the item page that sits inside the ad flipper, without pushing it; buildWidgetViews
     * does that. Unlike createRemoteView, it binds the refresh switch and uses the caller's
     * position. For a null model, it binds the switch only when the asset list parses.
     */
    fun createRemoteViewWithAd(
        position: Int,
        context: Context,
        shoppingModel: ShoppingModel?,
        allWidgetIds: IntArray,
        shopADResourceInfo: ShopADResourceInfo?
    ): RemoteViews {
        // 在 Flipper 中的普通 View
        val remoteView: RemoteViews
        if (shoppingModel != null) {
            Logger.i("shopping_card createRemoteViewWithAD setRealView")
            remoteView = RemoteViews(
                context.packageName, R.layout.shopping_normal_with_ad
            )
            bindShoppingViews(remoteView, position, context, shoppingModel)
            setSwitchClick(remoteView, context, R.id.shopping_normal_switch_big)
        } else {
            Logger.i("shopping_card createRemoteViewWithAD setEmptyView")
            remoteView = RemoteViews(
                context.packageName, R.layout.shopping_normal_empty_with_ad
            )
            val shoppingItemsList =
                JsonUtils.doShopJsonStrToList(DEFAULT_DATA.getString("trendList"))
            Logger.i("shopping_card->createRemoteView->doShopJsonStrToList->size:${shoppingItemsList?.size}")
            shoppingItemsList?.let { list ->
                setSwitchClick(remoteView, context, R.id.shopping_normal_switch_big)
                bindShoppingViews(
                    remoteView, position, context, ShoppingModel(
                        refresh = false,
                        shoppingItemsList = list
                    ), true
                )
            }
        }
        // Ad exposure tracking runs only when an ad is given and the exposure check returns false.
        shopADResourceInfo?.let { sendAdRecord(WidgetExposureChecker.isWidgetExposureEnabled(), it, allWidgetIds) }
        return remoteView
    }

    fun createFlipperView(context: Context): RemoteViews {
        val flipperView = RemoteViews(
            context.packageName, R.layout.view_shop_flipper_layout
        )
        return flipperView
    }

    fun getScreenArea(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(metrics)
        // Example: a 1080 x 2400 display gives 4 x 1080 x 2400 = 10,368,000 bytes.
        return 4 * metrics.widthPixels * metrics.heightPixels
    }

    /**
     * The text tag takes precedence: when tag is set, only "新" and "热" show an icon, and any other
     * value hides the view even if tagUrl is valid. tagUrl is used only when tag is null and the
     * URL passes isHttpsUrl; it is loaded with -1 as the placeholder.
     */
    private fun setTagView(
        normalView: RemoteViews,
        shoppingItemsEntity: ShoppingItemsEntity,
        viewID: Int,
        context: Context
    ) {
        when {
            shoppingItemsEntity.tag != null -> {
                if (shoppingItemsEntity.tag == "新") {
                    normalView.setViewVisibility(viewID, VISIBLE)
                    normalView.setImageViewResource(viewID, R.drawable.icsc_shopping_new)
                } else if (shoppingItemsEntity.tag == "热") {
                    normalView.setViewVisibility(viewID, VISIBLE)
                    normalView.setImageViewResource(viewID, R.drawable.icsc_shopping_hot)
                } else {
                    normalView.setViewVisibility(viewID, GONE)
                }
            }

            shoppingItemsEntity.tagUrl?.takeIf { isHttpsUrl(it) } != null -> {
                normalView.setViewVisibility(viewID, VISIBLE)
                loadImageInto(
                    context,
                    viewID,
                    normalView,
                    shoppingItemsEntity.tagUrl.toString(),
                    -1
                )
            }

            else -> {
                normalView.setViewVisibility(viewID, GONE)
            }
        }

    }

    private fun isHttpsUrl(url: String): Boolean {
        val regex = "^https://.*$".toRegex()
        return regex.matches(url)
    }

    fun loadImageInto(
        cxt: Context, viewID: Int, remoteView: RemoteViews, imageUrl: String, placeHolder: Int
    ) {
        if (imageUrl.isBlank()) {
            remoteView.setImageViewResource(viewID, placeHolder)
        } else {
            try {
                val featureCenterCache =
                    Glide.with(cxt).load(imageUrl).placeholder(placeHolder).timeout(2000)
                // submit().get() blocks the calling thread until Glide delivers the drawable or
                // fails, with a 2000 ms timeout. Any exception is logged and replaced by the
                // placeholder.
                val drawable = featureCenterCache.submit().get()
                val bitmap = drawable.toScaledBitmap()
                remoteView.setBitmap(viewID, "setImageBitmap", bitmap)
            } catch (e: Exception) {
                Logger.e("shopping_card setUI: loadImage -> e: $e")
                remoteView.setImageViewResource(viewID, placeHolder)
            }
        }
    }

    /**
     * Halves width and height together until the byte size fits SCREEN_LIMIT, since each halving
     * quarters the bytes. Example: a 4000 x 3000 bitmap at four bytes per pixel is 48,000,000
     * bytes. With a 10,368,000 limit the loop goes 12,000,000, then 3,000,000, so i = 2 and the
     * result is 1000 x 750.
     */
    private fun Drawable.toScaledBitmap(): Bitmap {
        val bitmap = this.toBitmap()
        var size = bitmap.allocationByteCount
        // A bitmap of exactly SCREEN_LIMIT bytes passes this check but skips the loop, so i stays
        // 0 and createScaledBitmap is called with the original size.
        if (size < SCREEN_LIMIT) return bitmap
        var i = 0.0
        while (size > SCREEN_LIMIT) {
            size /= 4 // 每次总尺寸缩小4倍
            i++ // 长宽各缩小2倍
        }
        val scaledHeight = (bitmap.height / 2.0.pow(i).toInt()) // 根据 i 计算缩放后的高度
        val scaledWidth = (bitmap.width / 2.0.pow(i).toInt()) // 根据 i 计算缩放后的宽度
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
        return scaledBitmap
    }

    /**
     * Binds the ad image with key jump_shopping_ad, passing the ad's link info and its operation
     * resource as a JSON string; each is null when the ad or that field is absent.
     */
    private fun bindAdClick(
        remoteView: RemoteViews,
        position: Int,
        count: Int,
        context: Context,
        shopADResourceInfo: ShopADResourceInfo?
    ) {
        val linkInfo = shopADResourceInfo?.linkInfo
        val advInfo: String? = shopADResourceInfo?.operationResource?.toJsonString()
        bindClick(
            remoteView,
            taskName = "",
            "",
            "",
            context,
            R.id.shop_big_img,
            "jump_shopping_ad",
            "",
            count + 1,
            position,
            "",
            linkInfo,
            advInfo
        )
    }

    /**
     * Fills slots in order and stops at the shorter of the list and three slots; with two items,
     * the third slot keeps whatever the layout shows. Default data gets no tag icons, and missing
     * deeplink, H5 or click URLs become empty strings.
     */
    private fun bindItems(
        position: Int,
        itemLists: List<ShoppingItemsEntity>,
        remoteView: RemoteViews,
        context: Context,
        isDefault: Boolean
    ) {
        for ((index, id) in NORMAL_IDS.withIndex()) {
            if (index >= itemLists.size) break
            val item = itemLists[index]
            val text = item.name
            remoteView.setTextViewText(id, text)
            if (!isDefault) {
                setTagView(remoteView, item, IMAGE_IDS[index], context)
            }
            bindClick(
                remoteView,
                taskName = ICREED_SHOPPING_RROUTETYPE_VALUE_NATIVE,
                itemLists[index].deeplinkUrl ?: "",
                itemLists[index].h5Url ?: "",
                context,
                clickViewId = ITEM_IDS[index],
                clickKeyValue = "${text ?: ""}",
                itemLists[index].clickUrl ?: "",
                position + 1,
                count = position,
                linkInfo = null
            )
        }
    }

    /**
     * Sets the title and its click, then the item slots. The asset trend list is parsed on every
     * call and replaced whenever the model's list is non-null; getString throws JSONException if
     * the asset lacks trendList.
     */
    private fun bindShoppingViews(
        remoteView: RemoteViews,
        position: Int,
        context: Context,
        shoppingModel: ShoppingModel?,
        isDefault: Boolean = false
    ) {
        val title = context.getString(R.string.appwidget_shopping_title)
        remoteView.setTextViewText(R.id.shopping_normal_title, title)
        var itemLists: List<ShoppingItemsEntity> =
            JsonUtils.doShopJsonStrToList(DEFAULT_DATA.getString("trendList")) ?: ArrayList()
        shoppingModel?.shoppingItemsList?.let {
            itemLists = it
        }

        // 更多
        val titleSelfDeeplinkUrl = shoppingModel?.titleIem?.selfDeeplinkUrl
        // The title click falls back to the asset's defaultNativeUrl and defaultH5Url. The value
        // after the jump_shopping_more key uses only the model's own H5 URL, or an empty string.
        val titleDeeplinkUrl =
            shoppingModel?.titleIem?.deeplinkUrl ?: DEFAULT_DATA.getString("defaultNativeUrl")
        val titleH5Url = shoppingModel?.titleIem?.h5Url ?: DEFAULT_DATA.getString("defaultH5Url")
        bindClick(
            remoteView,
            taskName = ICREED_SHOPPING_RROUTETYPE_VALUE_NATIVE,
            titleDeeplinkUrl,
            titleH5Url,
            context,
            R.id.shopping_normal_title,
            "jump_shopping_more",
            "${shoppingModel?.titleIem?.h5Url ?: ""}",
            position + 1,
            position,
            titleSelfDeeplinkUrl,
            null
        )

        bindItems(position, itemLists, remoteView, context, isDefault)
    }


    private fun setSwitchClick(remoteView: RemoteViews, context: Context, id: Int) {
        val updateAppWidget = Intent(context, ShoppingAppWidgetProvider::class.java)
        updateAppWidget.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        updateAppWidget.putExtra("recommendAppWidgetUpdateOther", "customize")
        updateAppWidget.putExtra("appRefreshType", REFRESH_TYPE_CLICK)
        // The view id serves as request code because the intents are otherwise identical and would
        // resolve to one shared PendingIntent.
        val updateAppWidgetPI = PendingIntent.getBroadcast(
            context,
            id,
            updateAppWidget,
            PendingIntent.FLAG_IMMUTABLE
        )
        remoteView.setOnClickPendingIntent(id, updateAppWidgetPI)
    }

    private fun sendAdRecord(
        isEdit: Boolean, shopADResourceInfo: ShopADResourceInfo?, allWidgetIds: IntArray
    ) {
        // Both tracking helpers send nothing while the edit flag is true; callers pass either the
        // forced-refresh flag or the exposure check as that flag.
        if (!isEdit) {
            ShopTrackerHelper.sendAdDataToUser(shopADResourceInfo, allWidgetIds)
        }
    }

    private fun sendItemRecord(
        isEdit: Boolean, shopItemEntityList: List<ShoppingItemsEntity>?, allWidgetIds: IntArray
    ) {
        if (!isEdit) {
            ShopTrackerHelper.sendDataToUser(shopItemEntityList, allWidgetIds)
        }
    }
}
