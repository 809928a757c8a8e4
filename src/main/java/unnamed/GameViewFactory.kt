/*
 * Builds the RemoteViews trees for a game widget: a large featured item, a grid of up to four game
 * tiles, a title bar, and default, exception and try-play layouts. createRemoteGameView drives the
 * main path. It picks the first "big_game_data" entry for the large view, then binds the title,
 * then binds at most itemIds.size "grid_game_data" entries and hands the result to a suspend
 * bindItems callback. Images load through Glide into the RemoteViews, and CountDownLatches block
 * the building thread for up to eight seconds so the bitmaps can land first. Click handling is
 * delegated to caller-supplied listener functions; each is given a view id, an optional bean, a
 * position, an event tag and an integer type.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.Nullable
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.hihonor.servicecore.utils.AppUtils
import com.hihonor.servicecore.utils.DensityUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.isRTL
import com.hihonor.smartservice.R
import com.hihonor.smartservice.biz.game.data.bean.AdSourceData
import com.hihonor.smartservice.biz.game.data.bean.GameLinkInfo
import com.hihonor.smartservice.biz.game.data.bean.GameSourceData
import com.hihonor.smartservice.biz.game.data.bean.base.BaseParams
import com.hihonor.smartservice.biz.game.data.bean.base.IGameSourceData
import com.hihonor.smartservice.biz.game.presentation.`const`.GameConst
import com.hihonor.smartservice.utils.ViewUtils
import com.hihonor.smartservice.utils.getApplication
import com.hihonor.smartservice.utils.isSupportGameTab
import com.hihonor.smartservice.utils.link.model.VerifyLinkResult
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Stateless apart from the lazily built itemIds table and the shared GameConst.RemoteViewType read
 * by bindGameTitle.
 */
object GameViewFactory {
    //格子视图id：item、图片、文字、角标
    val itemIds by lazy {
        arrayOf(
            arrayOf(
                R.id.view_item_1,
                R.id.view_game_image_1,
                R.id.view_game_text_1,
                R.id.corner_img1
            ),
            arrayOf(
                R.id.view_item_2,
                R.id.view_game_image_2,
                R.id.view_game_text_2,
                R.id.corner_img2
            ),
            arrayOf(
                R.id.view_item_3,
                R.id.view_game_image_3,
                R.id.view_game_text_3,
                R.id.corner_img3
            ),
            arrayOf(
                R.id.view_item_4,
                R.id.view_game_image_4,
                R.id.view_game_text_4,
                R.id.corner_img4
            )
        )
    }

    /**
     * Returns (views, 2) when bean is present and (null, 1) when it is absent; callers pass that
     * second value on as the click type for every other listener they register.
     */
    fun createBigRemoteViews(
        bean: IGameSourceData<*>?,
        imageUrlList: ArrayList<IGameSourceData<*>>,
        context: Context,
        setGameInfoClickListener: (Context, Int, RemoteViews, IntArray, IGameSourceData<*>?, Int, String, Int) -> Unit,
        appWidgetIds: IntArray,
    ): Pair<RemoteViews?, Int> {
        bean?.let {
            // Records the big bean so that createRemoteGameView can later hand it to bindItems
            // together with the grid games.
            imageUrlList.add(bean)
            val views = RemoteViews(context.packageName, R.layout.view_game_flipper_layout)
            val ad = bean.sourceData as? AdSourceData
            val nameAndIconUrl = getNameAndIconUrl(bean)
            // Count of 1 matches the single loadRoundImage call below, which counts down on either
            // success or failure.
            val loadViewLatch = CountDownLatch(1)
            loadRoundImage(context, views, R.id.game_big_img, nameAndIconUrl.second, loadViewLatch, 8f)
            var btnText = ad?.data?.bannerInfo?.buttonText
            // Only ad beans with a non-empty banner buttonText override the default label; game
            // beans always get the string resource.
            if (btnText.isNullOrEmpty()) {
                btnText = context.getString(R.string.try_it_now)
            }
            views.setTextViewText(R.id.tv_start_game, btnText)
            // The switch area receives a null bean and position -1, so the listener cannot tie
            // this click to a particular game.
            setGameInfoClickListener(
                context,
                R.id.layout_game_switch_big,
                views,
                appWidgetIds,
                null,
                -1,
                "click_switch",
                2
            )
            setGameInfoClickListener(
                context,
                R.id.game_big_img,
                views,
                appWidgetIds,
                bean,
                -1,
                "click_big_img",
                2,
            )
            setGameInfoClickListener(
                context,
                R.id.btn_start_game,
                views,
                appWidgetIds,
                bean,
                -1,
                "click_start_immediately",
                2,
            )
            try {
                // Blocks the current thread until the image callback fires or 8 seconds pass; on
                // timeout the views are returned with whatever image state they have.
                loadViewLatch.await(8L, TimeUnit.SECONDS)
            } catch (e: Exception) {
                Logger.e("createBigRemoteViews loadViewLatch intercept: " + e)
            }
            return Pair(views, 2)
        } ?: return Pair(null, 1)
    }

    //拼装小游戏默认UI
    fun createDefaultRemoteViews(
        context: Context,
        widgetIds: IntArray,
        method: (Context, Int, RemoteViews, IntArray, Int) -> Unit,
    ): RemoteViews {
        // Registers one listener on the root layout with type 2 and no bean or text binding.
        val views = RemoteViews(context.packageName, R.layout.view_default_games_layout)
        method(context, R.id.layout_default, views, widgetIds, 2)
        return views
    }

    //拼装异常RemoteViews
    fun createExceptionRemoteViews(
        context: Context,
        widgetIds: IntArray,
        method: (Context, Int, RemoteViews, IntArray, Int) -> Unit,
    ): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.view_exception_game_layout)
        // Decodes the bundled game icon and crops it to a circle through ViewUtils before setting
        // it as the title icon.
        val logoBmp = BitmapFactory.decodeResource(context.resources, R.drawable.icon_game)
        views.setImageViewBitmap(R.id.game_title_icon, ViewUtils.getCircleBitmap(logoBmp))
        method(context, R.id.layout_exception_game, views, widgetIds, 1)
        return views
    }

    suspend fun createRemoteGameView(
        context: Context,
        appWidgetIds: IntArray,
        map: Map<String, List<IGameSourceData<*>>>,
        setGameInfoClickListener: (Context, Int, RemoteViews, IntArray, IGameSourceData<*>?, Int, String, Int) -> Unit,
        bindItems: suspend (RemoteViews, List<IGameSourceData<*>>, List<IGameSourceData<*>>, Boolean) -> Unit
    ) {
        // The plain games layout is kept only when no big game exists; otherwise the big layout
        // replaces it and all later bindings target that one.
        var views = RemoteViews(context.packageName, R.layout.view_games_layout)
        val bigGames = map["big_game_data"]
        // first() is taken only when the key maps to a list; a missing key leaves bigGame null and
        // makes createBigRemoteViews return (null, 1).
        val bigGame = bigGames?.first()
        val imageUrlList = ArrayList<IGameSourceData<*>>()
        val (bigViews, bigType) = createBigRemoteViews(bigGame, imageUrlList, context, setGameInfoClickListener, appWidgetIds)
        if (bigViews != null) {
            views = bigViews
            // In the big layout the "more" entry is hidden and the switch entry is shown and wired
            // with the same type the big view returned.
            views.setViewVisibility(R.id.layout_game_more, View.GONE)
            views.setViewVisibility(R.id.layout_game_switch, View.VISIBLE)
            setGameInfoClickListener(
                context, R.id.layout_game_switch, views, appWidgetIds, null, -1, "click_switch", bigType
            )
        }
        // With no big game, views is still the plain layout, so it is the "more" entry that
        // becomes visible here.
        if (bigGame == null) {
            views.setViewVisibility(R.id.layout_game_more, View.VISIBLE)
        }
        // The Pair's first element is always null here; only bigType, the second element, is read
        // downstream.
        bindGameTitle(context, views, setGameInfoClickListener, appWidgetIds, Pair(null, bigType))

        val tempGames = map["grid_game_data"]
        if (tempGames != null) {
            // For example, 6 grid entries give subList(0, 4) and 2 entries give subList(0, 2);
            // subList is a view of the map's list, not a copy.
            var games = tempGames.subList(0, minOf(tempGames.size, itemIds.size))
            val isAdGame = bindGridItems(games, views, context, setGameInfoClickListener, appWidgetIds, Pair(null, bigType))
            // Runs after the grid images have loaded or timed out, and receives the big bean
            // through imageUrlList plus whether any grid bean reported sourceType 1.
            bindItems(views, games, imageUrlList, isAdGame)
        }
    }

    //拼装试玩区小游戏UI
    fun createTryBigRemoteViews(
        bean: IGameSourceData<*>?,
        context: Context,
        appWidgetIds: IntArray,
        setGameInfoClickListener: (Context, Int, RemoteViews, IntArray, IGameSourceData<*>?, Int, String, Int) -> Unit,
    ): RemoteViews? {
        // Mirrors createBigRemoteViews on the try-play flipper layout but returns only the views;
        // a null bean yields null.
        bean?.let {
            val views = RemoteViews(context.packageName, R.layout.view_try_flipper_game_layout)
            val ad = bean.sourceData as? AdSourceData
            val nameAndIconUrl = getNameAndIconUrl(bean)
            val loadViewLatch = CountDownLatch(1)
            loadRoundImage(context, views, R.id.game_big_img, nameAndIconUrl.second, loadViewLatch, 8f)
            var btnText = ad?.data?.bannerInfo?.buttonText
            if (btnText.isNullOrEmpty()) {
                btnText = getApplication().getString(R.string.try_it_now)
            }
            views.setTextViewText(R.id.tv_start_game, btnText)
            setGameInfoClickListener(
                context,
                R.id.layout_game_switch_big,
                views,
                appWidgetIds,
                null,
                -1,
                "click_switch",
                2
            )
            setGameInfoClickListener(
                context,
                R.id.game_big_img,
                views,
                appWidgetIds,
                bean,
                -1,
                "click_big_img",
                2,
            )
            setGameInfoClickListener(
                context,
                R.id.btn_start_game,
                views,
                appWidgetIds,
                bean,
                -1,
                "click_start_immediately",
                2,
            )
            // Same 8-second bound on the single image load as the main big view.
            try {
                loadViewLatch.await(8L, TimeUnit.SECONDS)
            } catch (e: Exception) {
                Logger.e("createTryBigRemoteViews loadViewLatch intercept: " + e)
            }
            return views
        } ?: return null
    }

    //创建试玩区视图
    fun createTryRemoteGameView(
        context: Context,
        widgetIds: IntArray,
        map: Map<String, List<IGameSourceData<*>>>?,
        setExceptionClickListener: (Context, Int, RemoteViews, IntArray, Int) -> Unit,
        setClickListener: (Context, Int, RemoteViews, IntArray, IGameSourceData<*>?, Int, String, Int) -> Unit
    ): RemoteViews {
        // Fallback layout used when no big try game can be built, either because the map is null
        // or because the key is missing.
        val defView = RemoteViews(context.packageName, R.layout.view_try_game_layout)
        val bigGames = map?.get("big_game_data")
        val bigGame = bigGames?.first()
        val bigViews = createTryBigRemoteViews(
            bigGame,
            context,
            widgetIds,
            setClickListener
        )
        bigViews?.let {
            // Only the big try view gets the switch entry, registered with type 3.
            it.setViewVisibility(R.id.layout_game_switch, View.VISIBLE)
            setExceptionClickListener(context, R.id.layout_game_switch, it, widgetIds, 3)
        }
        val views = bigViews ?: defView
        //设置标题图标
        val logoBmp = BitmapFactory.decodeResource(context.resources, R.drawable.icon_game)
        views.setImageViewBitmap(R.id.game_title_icon, ViewUtils.getCircleBitmap(logoBmp))

        // Registered last with type 0 on the whole try-game area, for both the big and the default
        // layout.
        setExceptionClickListener(context, R.id.layout_try_game_all, views, widgetIds, 0)
        return views
    }

    //获取动作角标，预约/下载
    public fun getActionIcon(data: IGameSourceData<*>): Int {
        // Returns 0 for any non-ad bean. For an ad, status "0" gives a booking icon and every
        // other status, including null, gives a download icon. For example, status "0" under an
        // RTL locale gives game_mirror_booking.
        val ad = data as? AdSourceData
        val status = ad?.data?.appInfo?.appBaseInfo?.appStatus
        val icon = if (status == "0") { //0：预约
            if (isRTL()) {  // 部分国家文字是从右到左显示，如阿拉伯语，故而图片提前设置为支持从右到左显示的
                R.drawable.game_mirror_booking
            } else {
                R.drawable.game_booking
            }
        } else {
            if (isRTL()) {
                R.drawable.game_mirror_download
            } else {
                R.drawable.game_download
            }
        }
        // The icon is computed even for non-ad data and then discarded here, so 0 is the only "no
        // badge" value that bindGridItems checks.
        return if (ad != null) icon else 0
    }

    //游戏数据名称&图标 name&url
    fun getNameAndIconUrl(bean: IGameSourceData<*>): Pair<String?, String?> {
        // Both values stay null for a bean that is neither GameSourceData nor AdSourceData.
        var name: String? = null
        var iconUrl: String? = null
        val game = bean as? GameSourceData
        if (game != null) {
            name = game.data?.iconInfo?.presentInfo?.serviceName
            iconUrl = game.data?.iconInfo?.presentInfo?.iconUrl
        } else {
            val ad = bean as? AdSourceData
            if (ad != null) {
                // resourceType picks the source fields: "banner" reads brand and bannerPicUrl, and
                // "app" reads the app name and icon. Any other value, null included, falls through
                // to the icon-info fields.
                val isBannerAd = ad.data?.baseInfo?.resourceType == "banner"
                val isAppAd = ad.data?.baseInfo?.resourceType == "app"
                val isIconAd = !isAppAd && !isBannerAd
                when {
                    isBannerAd -> {
                        name = ad.data?.bannerInfo?.brand
                        iconUrl = ad.data?.bannerInfo?.bannerPicUrl
                    }
                    isAppAd -> {
                        name = ad.data?.appInfo?.presentInfo?.appName
                        iconUrl = ad.data?.appInfo?.presentInfo?.appIconUrl
                        val status = ad.data?.appInfo?.appBaseInfo?.appStatus
                    }
                    isIconAd -> {
                        name = ad.data?.iconInfo?.serviceName
                        iconUrl = ad.data?.iconInfo?.iconUrl
                    }
                }
            }
        }
        return Pair(name, iconUrl)
    }

    //验证快应用是否可用
    fun verifyLinkInfo(context: Context, info: GameLinkInfo?): VerifyLinkResult {
        //准备验证参数
        info?.linkList?.let {
            // Entries whose commonLink is null are skipped, so the list can be shorter than
            // linkList or empty.
            val commonLinks = ArrayList<BaseParams>()
            for (linkInfo in it) {
                linkInfo.commonLink?.let { commonLinks.add(it) }
            }
            // Error code 20022 is returned both when the controller yields null and, below, when
            // info or its linkList is null.
            return AppContainer.getInstance().appLinkController.verifyLinkInfo(context, commonLinks) ?: VerifyLinkResult(20022)
        }
        return VerifyLinkResult(20022)
    }

    //绑定游戏标题
    fun bindGameTitle(
        context: Context,
        views: RemoteViews,
        setGameInfoClickListener: (Context, Int, RemoteViews, IntArray, IGameSourceData<*>?, Int, String, Int) -> Unit,
        appWidgetIds: IntArray,
        bigType: Pair<RemoteViews?, Int>
    ) {
        val remoteViewType = GameConst.RemoteViewType
        // Verification runs only when linkInfo is set. The remote title is used only if the title
        // and logo are non-empty and verification succeeds; otherwise the built-in title and icon
        // apply.
        val isNotRemoteTitle = if (remoteViewType.linkInfo == null) {
            true
        } else {
            val result = verifyLinkInfo(context, remoteViewType.linkInfo)
            remoteViewType.title.isNullOrEmpty() || remoteViewType.logoUrl.isNullOrEmpty() || !result.isSuccess
        }
        Logger.i("create_show_view_tag", "createRemoteGameView, isNotRemoteTitle: %s", isNotRemoteTitle)
        if (isNotRemoteTitle) {
            clearGameCardCache()
            val logoBmp = BitmapFactory.decodeResource(context.resources, R.drawable.icon_game)
            views.setImageViewBitmap(R.id.game_title_icon, ViewUtils.getCircleBitmap(logoBmp))
            // 已安装服务中心但不支持游戏页签时，隐藏跳转视图
            if (AppUtils.isExistOfPackage("com.hihonor.servicecenter") && !isSupportGameTab(context)) {
                views.setViewVisibility(R.id.layout_game_title_image, View.GONE)
                views.setViewVisibility(R.id.layout_game_more, View.GONE)
            } else {
                views.setViewVisibility(R.id.layout_game_title_image, View.VISIBLE)
                setGameInfoClickListener(
                    context, R.id.layout_game_title_image, views, appWidgetIds, null, -1, "click_from_more", bigType.second
                )
            }
            // Fixed built-in title text used whenever the remote title is rejected.
            views.setTextViewText(R.id.game_title, "小游戏")
        } else {
            views.setTextViewText(R.id.game_title, remoteViewType.title)
            // setLogoImage blocks on a network load of up to 2 seconds before the title listener
            // below is registered.
            setLogoImage(context, R.id.game_title_icon, views, remoteViewType.logoUrl)
            views.setViewVisibility(R.id.layout_game_title_image, View.VISIBLE)
            setGameInfoClickListener(context, R.id.layout_game_title_image, views, appWidgetIds, null, -1, "click_from_more", bigType.second)
        }
    }

    //设置相关标题Logo
    private fun setLogoImage(context: Context, viewId: Int, views: RemoteViews, logoUrl: String?) {
        // Falls back to the bundled circular icon both for an empty URL and for any exception
        // thrown during the load.
        try {
            if (logoUrl.isNullOrEmpty()) {
                //Logo地址为空时使用默认图标
                val logoBmp = BitmapFactory.decodeResource(context.resources, R.drawable.icon_game)
                views.setImageViewBitmap(R.id.game_title_icon, ViewUtils.getCircleBitmap(logoBmp))
            } else {
                // submit().get() blocks the calling thread until Glide finishes, so Glide requires
                // this to run off the main thread. A failed load yields the icon_game error
                // drawable instead of throwing.
                val drawable: Drawable = Glide.with(context)
                    .load(logoUrl)
                    .error(R.drawable.icon_game)
                    .timeout(2000)
                    .submit()
                    .get()
                // Goes through setBitmap with the "setImageBitmap" method name, which reaches the
                // same ImageView call as setImageViewBitmap.
                views.setBitmap(viewId, "setImageBitmap", ViewUtils.getCircleBitmap(drawable.toBitmap()))
            }
        } catch (e: Exception) {
            Logger.e("create_show_view_tag", "setLogo logoUrl -> e: %s", e)
            val logoBmp = BitmapFactory.decodeResource(context.resources, R.drawable.icon_game)
            views.setImageViewBitmap(R.id.game_title_icon, ViewUtils.getCircleBitmap(logoBmp))
        }
    }

    //加载圆角图片到指定视图，完成后释放计数
    fun loadRoundImage(
        context: Context,
        views: RemoteViews,
        viewId: Int,
        url: String?,
        loadViewLatch: CountDownLatch?,
        radius: Float,
    ) {
        // The radius is given in dp and converted to pixels for RoundedCorners, for example 8f for
        // the big image and 12f for grid tiles.
        val radiusInt = DensityUtils.dp2px(radius)
        val requestBuilder = Glide.with(context)
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        // 格子小图按固定40dp尺寸加载
        if (radius == 12f) {
            // Only the grid radius 12f triggers the fixed 40x40 dp decode size; the 8f big image
            // loads at its natural target size.
            requestBuilder.override(DensityUtils.dp2px(40f), DensityUtils.dp2px(40f))
        }
        // The later diskCacheStrategy(DATA) call supersedes the ALL set on the builder above.
        requestBuilder.load(url)
            .placeholder(R.drawable.default_image)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(radiusInt)))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    try {
                        // RemoteViews records the bitmap; the widget only shows it once the caller
                        // pushes these views to the AppWidgetManager.
                        views.setImageViewBitmap(viewId, resource)
                    } catch (e: Exception) {
                        Logger.e("game setRoundImageView onResourceReady: viewId=$viewId")
                    } finally {
                        // In finally, so the latch is released even if setting the bitmap throws.
                        loadViewLatch?.countDown()
                    }
                }
                // Does nothing, so a cleared load never counts the latch down and any waiter
                // relies on its timeout.
                override fun onLoadCleared(@Nullable placeholder: Drawable?) {}
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // Failure also counts down, so one bad URL cannot hold the caller for the full
                    // 8 seconds.
                    Logger.i("game setRoundImageView onResourceReady failed: viewId=$viewId, errorDrawable: $errorDrawable")
                    // 加载失败时同样释放计数
                    loadViewLatch?.countDown()
                }
            })
    }

    //==============================格子视图相关========================================
    //绑定item
    fun bindGridItems(
        items: List<IGameSourceData<*>>,
        views: RemoteViews,
        context: Context,
        setGameInfoClickListener: (Context, Int, RemoteViews, IntArray, IGameSourceData<*>?, Int, String, Int) -> Unit,
        appWidgetIds: IntArray,
        bigType: Pair<RemoteViews?, Int>
    ) = run {
        // Becomes true if any bound bean has sourceType 1; once true it stays true.
        var isAdGame = false
        // One count per item: each item is released either by its image callback or by an explicit
        // countDown in a skip branch.
        val loadViewLatch = CountDownLatch(items.size)
        items.forEachIndexed {
            pos, bean ->
            if (pos >= itemIds.size) { //取前四个数据
                // Positions beyond itemIds.size have no slot, so they count down at once.
                // createRemoteGameView already trims the list, so this only guards other callers.
                loadViewLatch.countDown()
                return@forEachIndexed
            }
            val pair = itemIds[pos]
            if (bean != null) {
                // The result is returned to the caller and passed on to bindItems as the ad flag.
                isAdGame = bean.sourceType() == 1 || isAdGame

                val nameAndIconUrl = getNameAndIconUrl(bean)
                // Concatenating with "" turns a null name into the text "null" rather than an
                // empty label.
                views.setTextViewText(pair[2], "" + nameAndIconUrl.first)
                loadRoundImage(context, views, pair[1], nameAndIconUrl.second, loadViewLatch, 12f)
                // The corner badge shows only for sourceType 2 with a non-zero getActionIcon
                // result, which also requires the bean to be AdSourceData; all other cases hide
                // it.
                if (bean.sourceType() == 2) { //拼装点动标
                    val icon = getActionIcon(bean)
                    if (icon != 0) {
                        views.setViewVisibility(pair[3], View.VISIBLE)
                        views.setImageViewResource(pair[3], icon)
                    } else {
                        views.setViewVisibility(pair[3], View.GONE)
                    }
                } else {
                    views.setViewVisibility(pair[3], View.GONE)
                }
                // The click carries the slot position pos, unlike the big-view listeners, which
                // pass -1.
                setGameInfoClickListener(context, pair[0], views, appWidgetIds, bean, pos, "click_game_jump", bigType.second)
            } else {
                Logger.e("createRemoteGameView pos=$pos bean is null")
                loadViewLatch.countDown()
            }
        }
        try {
            // Waits for all tile images, at most 8 seconds in total, before the ad flag is
            // returned and bindItems runs.
            loadViewLatch.await(8L, TimeUnit.SECONDS)
        } catch (e: Exception) {
            Logger.e("loadViewLatch intercept: " + e)
        }
        // The run expression's value, so bindGridItems is inferred to return Boolean.
        return@run isAdGame
    }
}
