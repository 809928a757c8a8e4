/*
 * Builds the RemoteViews for a search app widget from one SearchCardData snapshot.
 * createRemoteViews picks one of five layout types from the switch and flag checks, the list data
 * and the network state. It fills that layout and pairs it with a ViewStatus. Image slots are
 * filled by Glide bitmap requests into custom targets that write into the RemoteViews and count
 * down a shared CountDownLatch, so the ad layout builder blocks the calling thread until the
 * counted loads finish or the timeout passes. Click handlers are PendingIntents that either open
 * SearchJumpActivity with item fields as extras or broadcast an update to SearchWidgetProvider.
 */
package unnamed

import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.getActivity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.hihonor.servicecore.utils.DensityUtils
import com.hihonor.smartservice.R
import com.hihonor.smartservice.biz.search.domain.model.SearchCardData
import com.hihonor.smartservice.biz.search.domain.model.SearchItemBean
import com.hihonor.smartservice.biz.search.presentation.ui.SearchJumpActivity
import com.hihonor.smartservice.biz.search.presentation.ui.SearchWidgetProvider
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The context field supplies the package name, resources, Glide and PendingIntents for every
 * layout builder; the context parameters of createRemoteViews and createSkeletonView are separate
 * values, and only createSkeletonView reads its parameter.
 */
class SearchWidgetView(private val context: Context) {
   //构建RemoteViews
    suspend fun createRemoteViews(context: Context, searchCardData: SearchCardData): RemoteViewResult {
        // The switch, network and flag values in the log come from fresh calls made after the
        // decision, not from the values resolveViewType used.
        val viewType = resolveViewType(searchCardData)
        SearchLogger.info(
            TAG,
            "$SEARCH_TAG_UI_REMOTEVIEW viewType = $viewType " +
                    ", signStatus = ${SearchRecommendManager.isConfigSwitchOn()} " +
                    ", isNetWorkAvailable = ${SearchRecommendManager.isNetworkAvailable()} " +
                    ", isSupportNews = ${SearchRecommendManager.isRecommendFlagEnabled()}"
        )
        // VIEW_REQUEST_DATA_ERROR_TYPE has no branch of its own and reaches else, which builds the
        // request-data error layout, as any unexpected value would.
        val remoteView = when (viewType) {
            VIEW_NORMAL_TYPE -> {
                createAdNormalViews(searchCardData)
            }
            VIEW_INFORMATION_NORMAL_TYPE -> {
                createInformationViews(searchCardData)
            }
            VIEW_DEFAULT_TYPE -> {
                createDefaultViews()
            }
            VIEW_NETWORK_ERROR_TYPE -> {
                createErrorViews(NETWORKER_ERROR)
            }
            else -> {
                createErrorViews(REQUEST_DATA_ERROR)
            }
        }
        // The status is computed independently of the chosen layout, so with the recommend flag on
        // even an error layout is paired with VIEW_NORMAL.
        val viewStatus = getRemoteViewStatus(searchCardData)
        return RemoteViewResult(remoteView, viewStatus)
    }

    // 根据开关、网络状态和已有数据确定布局类型
    private suspend fun resolveViewType(searchCardData: SearchCardData): Int {
        // Switch off gives the default layout; switch on with the flag picks news, without it
        // picks ads, and an empty list of the chosen kind falls to an error type by network state.
        // Example: switch on, flag off, no ad items and network up gives
        // VIEW_REQUEST_DATA_ERROR_TYPE.
        val configSwitchOn = SearchRecommendManager.isConfigSwitchOn()
        if (configSwitchOn) {
            val isRecommendFlagEnabled = SearchRecommendManager.isRecommendFlagEnabled()
            if (isRecommendFlagEnabled) {
                // Only the news list is checked here, so ad data present in the same card is
                // ignored.
                if (searchCardData.getSearchNewsList().isNotEmpty()) {
                    return VIEW_INFORMATION_NORMAL_TYPE
                } else {
                    val isNetworkAvailable = SearchRecommendManager.isNetworkAvailable()
                    // When data is empty, network state decides between the two error layouts. No
                    // network means the network error, otherwise a request data error.
                    return if (!isNetworkAvailable) VIEW_NETWORK_ERROR_TYPE else VIEW_REQUEST_DATA_ERROR_TYPE
                }
            } else {
                if (searchCardData.getAdAndManageUIData().isNotEmpty()) {
                    return VIEW_NORMAL_TYPE
                } else {
                    val isNetworkAvailable = SearchRecommendManager.isNetworkAvailable()
                    return if (!isNetworkAvailable) VIEW_NETWORK_ERROR_TYPE else VIEW_REQUEST_DATA_ERROR_TYPE
                }
            }
        } else {
            // With the switch off, neither list nor network is checked.
            return VIEW_DEFAULT_TYPE
        }
    }

    /**
     * Returns a placeholder layout with no data and no click handlers, always paired with
     * VIEW_DEFAULT.
     */
    suspend fun createSkeletonView(context: Context): RemoteViewResult {
        val skeletonRemoteView = RemoteViews(context.packageName, R.layout.search_widget_information_skeleton_view)
        return RemoteViewResult(skeletonRemoteView,ViewStatus.VIEW_DEFAULT)
    }

    /**
     * With the flag on, the result is VIEW_NORMAL regardless of data. Otherwise VIEW_DEFAULT is
     * returned only when every shown item is preset data, which includes an empty list.
     */
    suspend fun getRemoteViewStatus(searchCardData: SearchCardData): ViewStatus {
        if (SearchRecommendManager.isRecommendFlagEnabled()) {
            return ViewStatus.VIEW_NORMAL
        }
        val searchItemBeans = searchCardData.getSearchShowData()
        // The return inside forEach is a non-local return from the inline lambda, so the scan
        // stops at the first non-preset item and exits the function.
        searchItemBeans.forEach { searchItemBean ->
            if (!searchItemBean.isPresetData) {
                // 任意一个不是预置数据，就认为是ViewStatus.VIEW_NORMAL
                return ViewStatus.VIEW_NORMAL
            }
        }
        return ViewStatus.VIEW_DEFAULT
    }
    /**
     * 创建广告正常布局
     */
    private fun createAdNormalViews(data: SearchCardData): RemoteViews {
        // Only the search word slot and the first two ad items are bound; items from index 2 on
        // get no views.
        val remoteViews = RemoteViews(context.packageName, R.layout.search_widget_normal)
        val adAndManageUIData: List<SearchItemBean> = data.getAdAndManageUIData()
        // One count per image expected: the search word icon when a hot word item exists, plus one
        // per ad item. The await below waits for these counts to reach zero, or gives up after the
        // timeout.
        val latch = CountDownLatch((if (data.hotWordItem != null) 1 else 0) + adAndManageUIData.size) //1是搜索词
        // Example: a hot word item plus two ad items start the latch at 3, and each target
        // callback that counts down takes one off. A count of 0 makes await return at once.
        setSearchInputData(remoteViews, data, latch)
        adAndManageUIData.getOrNull(0)?.let {
            setFastServiceViews(it, remoteViews, R.id.relative_first, R.id.first_icon, R.id.first_tv_des, latch)
        }
        adAndManageUIData.getOrNull(1)?.let {
            setFastServiceViews(it, remoteViews, R.id.relative_second, R.id.second_iv_icon, R.id.second_tv_des, latch)
        }
        // await blocks the calling thread for up to GLIDE_LOAD_NETWORK_IMAGE_TIMEOUT seconds. On
        // timeout it returns false and the views are returned with whatever bitmaps were already
        // set. An interruption is only logged.
        try {
            val latchResult = latch.await(GLIDE_LOAD_NETWORK_IMAGE_TIMEOUT, TimeUnit.SECONDS)
            SearchLogger.info(TAG, "$SEARCH_TAG_UI_REMOTEVIEW setAdvNormalCardViews latchResult=$latchResult")
        } catch (e: Exception) {
            SearchLogger.error(TAG, "$SEARCH_TAG_UI_REMOTEVIEW ${e.message}")
        }
        return remoteViews
    }

    /**
     * 创建资讯正常布局
     */
    private fun createInformationViews(data: SearchCardData): RemoteViews {
        // Fills up to three news rows from the first three list items. The input area gets a fresh
        // input bean but the first news item's muId. With an empty list, that argument is null and
        // setSearchItemClick uses the fresh bean's own muId.
        val remoteViews = RemoteViews(context.packageName, R.layout.search_widget_information_normal)
        val searchNewsList: List<SearchItemBean> = data.getSearchNewsList()
        setSearchItemClick(
            remoteViews, R.id.search_input_layout, SearchItemBean(DataType.SEARCH_HONOR_INPUT),
            CellType.SEARCH_HONOR, 0, searchNewsList.getOrNull(0)?.muId
        )
        // Row indexes passed here are 1-based, from 1 to 3, and are sent as the cur_index extra.
        searchNewsList.getOrNull(0)?.let {
            setNewsData(remoteViews, it, R.id.search_information_layout1, R.id.search_information_txt1, R.id.search_information_icon1, 1)
        }
        searchNewsList.getOrNull(1)?.let {
            setNewsData(remoteViews, it, R.id.search_information_layout2, R.id.search_information_txt2, R.id.search_information_icon2, 2)
        }
        searchNewsList.getOrNull(2)?.let {
            setNewsData(remoteViews, it, R.id.search_information_layout3, R.id.search_information_txt3, R.id.search_information_icon3, 3)
        }
        return remoteViews
    }

    /**
     * 设置搜索词数据
     */
    private fun setSearchInputData(remoteViews: RemoteViews, searchCardData: SearchCardData?, latch: CountDownLatch) {
        // Does nothing without a hot word item, which matches the latch count leaving that slot
        // out when hotWordItem is null.
        searchCardData?.hotWordItem?.let { bean ->
            SearchLogger.info(TAG, "$SEARCH_TAG_UI_REMOTEVIEW setSearchInputData serviceName= ${bean.presentDisplayText}")
            // The image request is only started here. Its target writes the bitmap into the same
            // RemoteViews later, while createAdNormalViews waits on the latch.
            setImageView(remoteViews, R.id.search_icon, bean.presentInfoCpLogoUrl, bean.presentDisplayText, latch)
            remoteViews.setTextViewText(R.id.search_des, bean.presentDisplayText)

            setSearchItemClick(remoteViews, R.id.relative_search, bean, CellType.SEARCH_WORD, 0)
        }
    }

    /**
     * 设置快服务视图
     */
    private fun setFastServiceViews(data: SearchItemBean, remoteViews: RemoteViews, leftResViewId: Int, imageViewId: Int, textViewId: Int, latch: CountDownLatch) {
        // The slot index comes from the container id: relative_first gives 1 and any other id
        // gives 2. It is logged and sent as cur_index.
        val curIndex = if (leftResViewId == R.id.relative_first) 1 else 2
        SearchLogger.info(TAG, "$SEARCH_TAG_UI_REMOTEVIEW setAdAndManageData ${curIndex}, serviceName= ${data.fastServiceName}")
        val imgUrl = data.fastServiceIconUrl
        val serviceName = data.fastServiceName
        // let is called without a null check, so the block runs for every item, and a null name is
        // passed on to the image fallback and the text view.
        serviceName.let {
            setImageView(remoteViews, imageViewId, imgUrl, serviceName, latch)
            remoteViews.setTextViewText(textViewId, it)

            setSearchItemClick(remoteViews, leftResViewId, data, CellType.FAST_SERVICE, curIndex)
        }
    }

    /**
     * 网络图标的加载回调
     */
    private inner class RemoteImageTarget(
        private val views: RemoteViews,
        private val viewId: Int,
        private val latch: CountDownLatch,
        private val name: String?,
        private val url: String?
    ) : CustomTarget<Bitmap>(){
        /**
         * Counts the latch down in finally, so a throwing setImageViewBitmap still releases its
         * one count.
         */
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            try {
                views.setImageViewBitmap(viewId, resource)
                SearchLogger.info(SEARCH_TAG_UI_REMOTEVIEW, "$TAG setImageView onResourceReady success: viewId=$viewId")
            } catch (e: Exception) {
                SearchLogger.error(SEARCH_TAG_UI_REMOTEVIEW, "$TAG  setImageView onResourceReady failed: viewId=$viewId")
            } finally {
                latch.countDown() // 每个请求完成（无论成功失败）都减1
            }
        }

        /**
         * Clearing releases no count; only a ready bitmap or the fallback path counts the latch
         * down.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            // debug资源释放
            SearchLogger.info(SEARCH_TAG_UI_REMOTEVIEW, "$TAG setImageView onResourceReady onLoadCleared: viewId=$viewId")
        }

        // 加载失败时改用本地兜底图标
        override fun onLoadFailed(errorDrawable: Drawable?) {
            // This failure path counts nothing down itself; a count is released only if
            // setLocalIcon starts a local load, whose target counts down when it finishes.
            super.onLoadFailed(errorDrawable)
            setLocalIcon(views, viewId, name, latch)
            SearchLogger.info(SEARCH_TAG_UI_REMOTEVIEW, "$TAG  setImageView onLoadFailed : $url")
        }
    }


    /**
     * 设置图标
     */
    private fun setImageView(views: RemoteViews, viewId: Int, imgUrl: String?, name: String?, latch: CountDownLatch) {
        // buildBitmapRequest already applies the same CenterCrop and corner radius, and this call
        // sets that transform again with identical values. RemoteImageTarget is an inner class
        // because its failure path calls setLocalIcon on this instance.
        SearchLogger.info(SEARCH_TAG_UI_REMOTEVIEW, "$TAG setImageView imgUrl:$imgUrl")
        // 加载网络图片
        buildBitmapRequest()
            .load(imgUrl)
            .transform(
                CenterCrop(), // 防止拉伸
                RoundedCorners(
                    context.resources.getDimension(com.hihonor.uikit.hwresources.R.dimen.magic_corner_radius_switchbar).toInt()
                )
            )
            // appWidget中无法直接使用Glide的view对象，需要使用CustomTarget来处理图片加载回调
            .into(RemoteImageTarget(views, viewId, latch, name, imgUrl))
    }

    /**
     * 本地兜底图标
     */
    private fun setLocalIcon(views: RemoteViews, viewId: Int, name: String?, latch: CountDownLatch) {
        // The search icon always gets a bundled fallback. The first and second ad slots get one
        // only when the name equals a fixed label, and any other slot gets none. Only the branches
        // that call setImageViewLocal lead to a latch count-down.
        if (viewId == R.id.search_icon) {
            SearchLogger.info(TAG, "${SEARCH_TAG_UI_REMOTEVIEW} search_icon setLocalIcon setImageViewLocal")
            setImageViewLocal(views, viewId, R.drawable.icon_browser, latch)
        } else if (viewId == R.id.first_icon) {
            SearchLogger.info(TAG, "${SEARCH_TAG_UI_REMOTEVIEW} first_icon setLocalIcon name = $name")
            if (name == "全网热搜") {
                setImageViewLocal(views, viewId, R.drawable.icon_hot, latch)
            }
        } else if (viewId == R.id.second_iv_icon) {
            SearchLogger.info(TAG, "${SEARCH_TAG_UI_REMOTEVIEW} second_iv_icon setLocalIcon name = $name")
            if (name == "免费小说") {
                setImageViewLocal(views, viewId, R.drawable.icon_read, latch)
            }
        } else {
            SearchLogger.info(TAG, "${SEARCH_TAG_UI_REMOTEVIEW} setDefaultIcon")
        }
    }

    /**
     * 本地兜底图标
     */
    private fun setImageViewLocal(remoteViews: RemoteViews, viewId: Int, drawableId: Int, latch: CountDownLatch) {
        // 创建自定义Target回调
        val target = LocalImageTarget(remoteViews, viewId, drawableId, latch)

        // 构建加载请求 替代.into(imageView)，实现RemoteViews后续设置
        buildBitmapRequest()
            .load(drawableId)
            .into(target)
    }
    /**
     * 创建错误布局
     */
    private fun createErrorViews(reason: Int): RemoteViews {
        // NETWORKER_ERROR picks the no-network image and text; any other reason picks the
        // request-failed pair.
        val remoteViews = RemoteViews(context.packageName, R.layout.search_widget_error_layout)
        if (reason == NETWORKER_ERROR) {
            remoteViews.setImageViewResource(R.id.search_error_img, R.drawable.ic_search_no_newtwork)
            remoteViews.setTextViewText(R.id.search_error_txt, "无网络，点击重试")
        }else{
            remoteViews.setImageViewResource(R.id.search_error_img, R.drawable.ic_search_request_failed)
            remoteViews.setTextViewText(R.id.search_error_txt, "无法获取内容")
        }
        // The whole error layout acts as one refresh button bound to an update broadcast.
        setRefreshClick(remoteViews, R.id.search_error_layout)
        return remoteViews
    }

    /**
     * 创建默认布局
     */
    private fun createDefaultViews(): RemoteViews {
        // The layout and its button open the same activity, each through its own PendingIntent.
        val remoteViews = RemoteViews(context.packageName, R.layout.search_widget_default)
        setDefaultViewClick(remoteViews, R.id.search_default_layout)
        setDefaultViewClick(remoteViews, R.id.search_default_btn)
        return remoteViews
    }

    /**
     * Bundled-drawable counterpart of RemoteImageTarget: the ready and failed paths each count the
     * latch down once. It is nested rather than inner because it uses nothing from the outer
     * instance.
     */
    private class LocalImageTarget(
        private val remoteViews: RemoteViews,
        private val viewId: Int,
        private val drawableId: Int,
        private val latch: CountDownLatch
    ) : CustomTarget<Bitmap>() {
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            try {
                remoteViews.setImageViewBitmap(viewId, resource)
                SearchLogger.info(TAG, "$SEARCH_TAG_UI_REMOTEVIEW setImageViewLocal onResourceReady success: viewId=$drawableId")
            } catch (e: Exception) {
                SearchLogger.error(TAG, "$SEARCH_TAG_UI_REMOTEVIEW setImageViewLocal onResourceReady failed: viewId=$drawableId")
            } finally {
                latch.countDown()
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            SearchLogger.info(TAG, "$SEARCH_TAG_UI_REMOTEVIEW setImageViewLocal onResourceReady local onLoadCleared")
        }

        // 加载失败回调（避免latch一直等待）
        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            latch.countDown()
            SearchLogger.error(TAG, "$SEARCH_TAG_UI_REMOTEVIEW setImageViewLocal onLoadFailed")
        }
    }

    /**
     * 初始化默认布局点击事件
     */
    private fun setDefaultViewClick(remoteViews: RemoteViews, id: Int) {
        // PendingIntents whose intents differ only in extras are told apart by request code.
        // Adding the view id to the intent hash gives the layout and its button separate codes.
        try {
            val intent = Intent(context, SearchJumpActivity::class.java)
            // NEW_TASK is needed to start an activity from a non-activity context; together with
            // CLEAR_TASK, any existing task of that activity is cleared first.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("from", "from_remote_view_click")
            remoteViews.setOnClickPendingIntent(
                id, getActivity(
                    context, id + intent.hashCode(), intent,
                    FLAG_IMMUTABLE
                )
            )
        } catch (e: Exception) {
            SearchLogger.error(TAG, "${SEARCH_TAG_UI_REMOTEVIEW} setDefaultViewClick error:${e.message}")
        }
    }

    /**
     * 设置资讯数据及点击事件
     */
    private fun setNewsData(
        remoteViews: RemoteViews, bean: SearchItemBean, linearLayoutId: Int, recentTextId: Int, newTextId: Int, curIndex: Int
    ) {
        SearchLogger.info(
            SEARCH_TAG_UI_REMOTEVIEW, "$TAG setNewsData ${curIndex}, feedTitle= "
                    + "${bean.getFeedTitle()} feedTag= ${bean.getFeedTag()}"
        )
        remoteViews.setTextViewText(recentTextId, bean.getFeedTitle())
        // The tag view is visible only when the feed tag equals FeedTag.NEW; any other value uses
        // GONE, so it takes no layout space.
        remoteViews.setViewVisibility(newTextId, if (bean.getFeedTag() == FeedTag.NEW) View.VISIBLE else View.GONE)
        setSearchItemClick(remoteViews, linearLayoutId, bean, CellType.SEARCH_FEED, curIndex)
    }

    /**
     * 搜索item点击事件
     */
    private fun setSearchItemClick(remoteViews: RemoteViews, id: Int, bean: SearchItemBean, cellType: CellType, curIndex: Int, muId: String? = null) {
        // Any failure while building the intent is logged, and the view is then left without a
        // click handler.
        try {
            val intent = Intent(context, SearchJumpActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            intent.putExtra("search_jump_data_type", bean.dataType)
            intent.putExtra("search_jump_operation_json", bean.operationResourceJson)
            // Both lists are copied into new ArrayLists because putParcelableArrayListExtra takes
            // only that type.
            intent.putParcelableArrayListExtra("search_jump_freqctrl_list", ArrayList(bean.frequencyCtrlInfoList))
            intent.putParcelableArrayListExtra("search_jump_search_link_list", ArrayList(bean.searchItemSearchLinkList))
            intent.putExtra("service_id", bean.serviceId)
            intent.putExtra("search_jump_service_name", bean.fastServiceName)
            intent.putExtra("search_jump_brand_name", bean.fastBrandName)
            intent.putExtra("search_jump_service_icon_url", bean.fastServiceIconUrl)
            intent.putExtra("search_jump_service_corner_url", bean.fastServiceCornerMarkUrl)
            intent.putExtra("cp_id", bean.cpId)
            intent.putExtra("cell_name", bean.cpName)
            intent.putExtra("sdk_source_type", bean.sourceType)
            intent.putExtra("monitorInfo", bean.monitorInfo)
            intent.putExtra("uniqueId", bean.uniqueId)
            intent.putExtra("cell_type", cellType)
            // Both indexes are sent as strings, so the receiver must read them with
            // getStringExtra.
            intent.putExtra("cur_index", curIndex.toString())
            intent.putExtra("index", bean.index.toString())

            // The request, log, info, content, category and personalisation extras are added only
            // for news items.
            if (bean.dataType == DataType.SEARCH_NEWS) {
                intent.putExtra("search_jump_cp_request_id", bean.cpRequestId)
                intent.putExtra("search_jump_log_info", bean.logInfo)
                intent.putExtra("search_jump_news_info_id", bean.infoId)
                intent.putExtra("content_id", bean.contentId)
                intent.putExtra("search_jump_news_category_id", bean.categoryId)
                intent.putExtra("search_jump_off_personal_rec", bean.offPersonalRec)
            }
            // An explicit muId argument overrides the bean's own, which is how the news input box
            // carries the first news item's muId.
            intent.putExtra("muid", muId ?: bean.muId)
            intent.putExtra("search_jump_muid_type", bean.muIdType)

            // Int.hashCode is the value itself, so the request code is the view id plus the bean's
            // hash. Different slots and beans thus get different codes, which keeps their extras
            // apart.
            remoteViews.setOnClickPendingIntent(
                id, getActivity(context, id.hashCode() + bean.hashCode(), intent, FLAG_IMMUTABLE)
            )
        } catch (e: Exception) {
            // The message is logged without the stack trace.
            SearchLogger.error(TAG, "${SEARCH_TAG_UI_REMOTEVIEW} setSearchItemClick error:${e.message}")
        }
    }

    /**
     * 设置刷新点击事件
     */
    private fun setRefreshClick(remoteViews: RemoteViews, id: Int) {
        // An explicit broadcast to SearchWidgetProvider with the standard widget update action
        // plus two string extras.
        val intent = Intent(context, SearchWidgetProvider::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            putExtra("recommendAppWidgetUpdateOther", "customize")//其他
            putExtra("appRefreshType", "search_card_click_remote_views")//刷新卡片
        }
        // The request code is the view id. Asking again with the same id and an equal intent
        // returns the existing PendingIntent, and FLAG_IMMUTABLE keeps its first extras, which
        // here never change.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            id,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        // 给 RemoteViews 绑定点击事件
        remoteViews.setOnClickPendingIntent(id, pendingIntent)
    }

    // 构建固定尺寸、圆角裁剪的Bitmap加载请求
    fun buildBitmapRequest(): RequestBuilder<Bitmap> {
        // Every request built here decodes at 40 by 40 dp converted to pixels and disk-caches only
        // the transformed resource. It center-crops before rounding, so the corners are cut from
        // the cropped square. Callers add load and into.
        val builder = Glide.with(context).asBitmap()
            .override(
                DensityUtils.dp2px(WIDGET_NEWS_ITEM_ICON_WIDTH),
                DensityUtils.dp2px(WIDGET_NEWS_ITEM_ICON_HEIGHT)
            )
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .transform(
                CenterCrop(),
                RoundedCorners(
                    context.resources.getDimension(com.hihonor.uikit.hwresources.R.dimen.magic_corner_radius_switchbar).toInt()
                )
            )
        return builder
    }

    companion object {
        private const val TAG = "SearchWidgetView"
        private const val SEARCH_TAG_UI_REMOTEVIEW = "SEARCH_TAG_UI_REMOTEVIEW"

        /**
         * Layout type codes returned by resolveViewType and only compared for equality in
         * createRemoteViews.
         */
        private const val VIEW_INFORMATION_NORMAL_TYPE = 0
        private const val VIEW_NORMAL_TYPE = 1
        private const val VIEW_DEFAULT_TYPE = 2
        private const val VIEW_NETWORK_ERROR_TYPE = 3
        private const val VIEW_REQUEST_DATA_ERROR_TYPE = 4

        /**
         * Reason codes for createErrorViews; any value other than NETWORKER_ERROR gives the
         * request-failed layout.
         */
        private const val NETWORKER_ERROR = 1
        private const val REQUEST_DATA_ERROR = 2

        /**
         * In seconds, as passed to latch.await with TimeUnit.SECONDS.
         */
        private const val GLIDE_LOAD_NETWORK_IMAGE_TIMEOUT = 8L
        /**
         * Width and height in dp, converted to pixels by DensityUtils.dp2px for the Glide override
         * size.
         */
        private const val WIDGET_NEWS_ITEM_ICON_WIDTH = 40f
        private const val WIDGET_NEWS_ITEM_ICON_HEIGHT = 40f
    }
}
