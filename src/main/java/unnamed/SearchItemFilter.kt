/*
 * Filters search results by their link checks and preloads their images. Both filters call
 * verifyLinks once for every item, keep the items that pass, collect the rejected ones with their
 * result codes, and hand that map to the caller's logger before returning. verifyLinks turns a
 * missing list, a null repository answer or an exception into one failure result. preloadImage
 * wraps a Glide preload in a cancellable suspension and resumes with true when the image is ready
 * and false when it fails.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.hihonor.smartservice.R
import com.hihonor.smartservice.biz.search.domain.model.SearchItemBean
import com.hihonor.smartservice.utils.getApplication
import com.hihonor.smartservice.utils.link.contract.ICommonLink
import com.hihonor.smartservice.utils.link.model.VerifyLinkResult
import kotlin.coroutines.resume
import kotlin.Function1
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

object SearchItemFilter {
    /**
     * Returns this object itself.
     */
    val instance get() = this

    /**
     * Resolved on first use, so the API service is looked up only when a link is first verified.
     */
    val repository: ApiService by lazy { AppEnvironment.instance.apiService() }

    /**
     * An item with isSupportRecall true is kept only when isDownLoadApk is exactly false. Null or
     * true rejects it, even when its links verify. Any other item is kept only when verification
     * succeeds. For example, an item with recall true and isDownLoadApk null is dropped and logged
     * under its verify code.
     */
    fun filterSearchItems(
        searchData: List<SearchItemBean>,
        logFilterResult: Function1<in Map<Any, String>, Unit?>
    ): List<SearchItemBean> {
        // The linked map keeps rejected items in input order for the logger.
        val filterResultMap = LinkedHashMap<Any, String>()
        val filterSearchData = ArrayList<SearchItemBean>()
        searchData.forEach { item: SearchItemBean ->
            val verifyLinkResult = verifyLinks(getApplication(), item.commonLinkList)
            val code = verifyLinkResult.code

            val isSfisOAuthDownload = (item.isSupportRecall == true)

            var isAdded = false
            if (isSfisOAuthDownload) {
                if (item.isDownLoadApk == false) {
                    filterSearchData.add(item)
                    isAdded = true
                }
            } else if (verifyLinkResult.isSuccess) {
                filterSearchData.add(item)
                isAdded = true
            }

            if (!isAdded) {
                filterResultMap[item] = code.toString()
            }
        }
        // Called once after the loop, even with an empty map when nothing was rejected.
        logFilterResult.invoke(filterResultMap)
        return filterSearchData
    }

    /**
     * Applies the same keep rule and logging as filterSearchItems, so both return the same list
     * for the same input.
     */
    fun filterSearchItemsByLink(
        searchData: List<SearchItemBean>,
        logFilterResult: Function1<in Map<Any, String>, Unit?>
    ): List<SearchItemBean> {
        val filterResultMap = LinkedHashMap<Any, String>()
        val filterSearchData = ArrayList<SearchItemBean>()
        searchData.forEach { item: SearchItemBean ->
            val verifyLinkResult = verifyLinks(getApplication(), item.commonLinkList)
            val isSfisOAuthDownload = (item.isSupportRecall == true)

            var isAdded = false
            if (isSfisOAuthDownload) {
                if (item.isDownLoadApk == false) {
                    filterSearchData.add(item)
                    isAdded = true
                }
            } else if (verifyLinkResult.isSuccess) {
                filterSearchData.add(item)
                isAdded = true
            }
            if (!isAdded) {
                filterResultMap[item] = verifyLinkResult.code.toString()
            }
        }
        logFilterResult.invoke(filterResultMap)
        return filterSearchData
    }

    /**
     * An empty list still goes to the repository. The fallback code is returned only for a null
     * list, a null result or an exception.
     */
    fun verifyLinks(context: Context, linkList: List<ICommonLink>?): VerifyLinkResult {
        try {
            if (linkList != null) {
                repository.verifyCommonLinks(context, linkList)?.let {
                    return it
                }
            }
            // 无可校验链接时的失败码
            return VerifyLinkResult(20022)
        } catch (exception: Exception) {
            SearchLogger.error("SEARCH_TAG isValidCard exception msg=${exception.message}")
            return VerifyLinkResult(20022)
        }
    }

    @Suppress("ReturnCount")
    suspend fun preloadImage(context: Context?, searchItem: SearchItemBean): Boolean {
        return suspendCancellableCoroutine { continuation: CancellableContinuation<Boolean> ->
            if (context == null) {
                // Resumes before logging; the return stops the Glide request from being built
                // without a context.
                continuation.resume(false)
                SearchLogger.error("SEARCH_TAG preloadImage error: context is null")
                return@suspendCancellableCoroutine
            }
            // Types outside these three get an empty url, which the blank check below logs.
            val currentUrl = when (searchItem.dataType) {
                DataType.SEARCH_WORD -> {
                    searchItem.hotWordModel?.hotWordImageUrl
                }

                DataType.SEARCH_OPERATION -> {
                    searchItem.opMgrModel?.getOpMgrImageUrl()
                }

                DataType.SEARCH_AD -> {
                    searchItem.adResourceModel?.advImageUrl
                }

                else -> ""
            }
            // Only logs; the load still runs, so the result comes from the listener.
            if (currentUrl == null || currentUrl.isBlank()) {
                SearchLogger.errorWithTag("SEARCH_TAG_DATA_OP_MGR_REMOTE",
                    "preloadImage error: current url is null or blank")
            }
            Glide.with(context)
                .load(currentUrl)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(
                            context.resources.getDimension(R.dimen.magic_corner_radius_switchbar).toInt()
                        )
                    )
                )
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // The isActive check keeps the continuation from being resumed twice,
                        // which would throw. Returning false leaves failure handling to Glide.
                        if (continuation.isCancelled) return false
                        if (continuation.isActive) {
                            continuation.resume(false)
                        }
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Returning false lets Glide deliver the resource to the preload target,
                        // which then clears its request.
                        if (continuation.isCancelled) return false
                        if (continuation.isActive) {
                            // The log below runs even when the caller has already moved on.
                            continuation.resume(true)
                        }
                        SearchLogger.info("preloadImage onResourceReady")
                        return false
                    }
                })
                .preload()
        }
    }
}
