/*
 * Serves shopping-card data from three sources: a Room table of saved items, a bundled asset list
 * used when that table is empty, and cloud calls for fresh items, space info and ad resources.
 * Remote items are fetched on the IO dispatcher. The outcome is reported as an event map whose
 * status field is filled in at each exit. The items are then parsed into entities that callers can
 * store with saveLocalShoppingItems. Ads pass through a request, per-item link verification and
 * image prefetch, and the surviving list is cached in adList, so later calls get the last result
 * when the ad switch is off or a request throws.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.hihonor.hos.api.global.HosGlobal
import com.hihonor.hos.api.operation.ResourceReqParam
import com.hihonor.hos.api.operation.model.BoothInfo
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.NetworkUtils
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.smartservice.base.data.network.model.bean.space.SpaceInfo
import com.hihonor.smartservice.base.data.network.model.requset.AggBizParam
import com.hihonor.smartservice.base.data.network.model.requset.AggBizParamRequest
import com.hihonor.smartservice.biz.game.data.bean.base.BaseParams
import com.hihonor.smartservice.biz.shopping.data.database.ShoppingItemsDatabase
import com.hihonor.smartservice.biz.shopping.data.database.model.ShoppingItemsEntity
import com.hihonor.smartservice.biz.shopping.domain.model.ShopADResourceInfo
import com.hihonor.smartservice.biz.shopping.domain.model.ShopLinkInfo
import com.hihonor.smartservice.biz.shopping.domain.model.TaoBaoDataModel
import com.hihonor.smartservice.biz.shopping.domain.model.toShoppingItemsEntity
import com.hihonor.smartservice.utils.JsonUtils
import com.hihonor.smartservice.utils.link.model.VerifyLinkResult
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Every dependency is a lazy field, so the database, DAO, cloud services and asset list are built
 * only on first use, and constructing the repository does no I/O.
 */
class ShoppingCardRepositoryImpl(private val context: Context) : ShoppingCardRepository {

    /**
     * The version 1 to 2 step adds the nullable selfDeeplinkUrl column in place, so rows saved
     * under version 1 are kept.
     */
    private val migration =
        object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE shoppingItems ADD COLUMN selfDeeplinkUrl TEXT")
            }
        }

    /**
     * Room tries the added migrations first. fallbackToDestructiveMigration only drops and
     * recreates the database when no migration path covers a version change, which loses all saved
     * items.
     */
    private val database: ShoppingItemsDatabase by lazy {
        Room.databaseBuilder(context, ShoppingItemsDatabase::class.java, "shoppingItem.db")
            .addMigrations(migration)
            .fallbackToDestructiveMigration()
            .build()
    }

    private val dao by lazy { database.shoppingItemsDao() }

    private val cloudService by lazy { AppEnvironment.getCloudApiService() }

    private val cloudServiceFallback by lazy { AppEnvironment.getCloudApiService() }

    /**
     * This is parsed once and then reused. It reads the trendList string field from the bundled
     * JSON and converts it. Any read or parse failure is logged and gives an empty list, so this
     * fallback does not throw.
     */
    private val assetItems: List<ShoppingItemsEntity>? by lazy {
        try {
            val assetJson = AssetReader.readAssetFile("shopping_card.json", context)
            val shopObj = JSONObject(assetJson)
            val shopTrend = shopObj.getString("trendList")
            val jsonUtils = JsonUtils
            jsonUtils.doShopJsonStrToList(shopTrend)
        } catch (e: Exception) {
            Logger.e("shopping_card getAssertData exception: ${e.message}")
            emptyList()
        }
    }
    /**
     * Holds the last ad list handed out and is shared across calls to getShopADResources. It stays
     * null until a request returns either no groups or a filtered list.
     */
    private var adList : List<ShopADResourceInfo>? = null

    companion object {}

    /**
     * Saved rows win. A null or empty table falls through to the bundled asset list, so callers
     * still get items before anything has been saved.
     */
    override suspend fun getLocalShoppingItems(): List<ShoppingItemsEntity>? {
        dao.getAll().let {
            if (!it.isNullOrEmpty()) return it
        }
        return getShoppingItemsOrEmpty()
    }

    override suspend fun saveLocalShoppingItems(items: List<ShoppingItemsEntity>) {
        Logger.i("shopping_card saveLocalShoppingItems Success")
        dao.insertAll(items)
    }

    override suspend fun deleteLocalShoppingItems() {
        Logger.i("shopping_card deleteLocalShoppingItems Success")
        dao.deleteAll()
    }

    /**
     * Looks up spaces for the fixed shopping-card area. A null response gives an empty list, but a
     * response with no matching area gives null, so callers must handle both.
     */
    override suspend fun syncGetShopSpaceInfoWithADConfig(): List<SpaceInfo>? {
        val areaCode = "COMMEND_RIGHT_SCREEN_SHOPPINGCARD"
        val areaInfoList =
            getFallbackCloudService()
                .getAreaInfo(areaCode)
        areaInfoList ?: return emptyList()
        val areaInfo = areaInfoList.firstOrNull { it.areaCode == areaCode }
        return areaInfo?.spaceInfos
    }

    override fun isAuthorized(): Boolean {
        return AppEnvironment.getAccountService().isLogin()
    }

    override fun isSwitchOn(): Boolean = AppEnvironment.isEnabled()

    /**
     * Returns the table as it is, without the asset fallback that getLocalShoppingItems adds.
     */
    override suspend fun loadDaoShoppingItems(): List<ShoppingItemsEntity>? {
        return dao.getAll()
    }


    /**
     * Each call reports one event. When offline it sends request 0 and status 2 and returns null
     * without any network call. When online it sets request 1 and leaves status for requestRemote
     * to fill in.
     */
    override suspend fun remoteShoppingItemsFromCloud(
        keyword: String?,
    ): List<ShoppingItemsEntity>? =
        withContext(Dispatchers.IO) {
            if (!NetworkUtils.isNetworkConnected(context)) {
                val eventMapDoRequest = LinkedHashMap<String, String>()
                eventMapDoRequest["request"] = "0"
                eventMapDoRequest["status"] = "2"
                reportEvent(eventMapDoRequest)
                return@withContext null
            } else {
                val eventMapDoRequest = LinkedHashMap<String, String>()
                eventMapDoRequest["request"] = "1"
                return@withContext requestRemote(keyword, eventMapDoRequest)
            }
        }

    /**
     * When the ad setting is off, the cached adList is returned unchanged. Otherwise it builds one
     * booth per space, requests resources, keeps only those for the first space, then filters them
     * and trims the list to count. For example, with count 3 and 5 ads passing filterADData, the
     * first 3 are stored and returned.
     */
    override suspend fun getShopADResources(count :Int ,spaceInfos : List<SpaceInfo>?): List<ShopADResourceInfo>? {
        if (!PoSettings.isAdSwitchOn()) {
            return adList
        }
        val reqId = HosGlobal.getRequestId()
        val extraData = Bundle().apply {
            putString("reqId", reqId)
        }
        val reqParam: ResourceReqParam = ResourceReqParam.Builder()
            .setPersonalizedAd(true)
            .setPersonalizedRecommend(true)
            .setExtraData(extraData)
            .build()

        val boothInfoList  = ArrayList<BoothInfo>()
        val spaceCodes = arrayListOf<String>()
        spaceInfos?.forEach {
            // A space without a code still gets a booth with an empty code, but it is left out of
            // the codes sent to the tracker.
            boothInfoList.add(BoothInfo(it.spaceCode ?: ""))
            it.spaceCode?.let {spaceCode ->
                spaceCodes.add(spaceCode)
            }
        }

        ShopTrackerHelper.reportSpaceRequest(spaceCodes,reqId)
        // Holds the response code for the failure report. It stays -1 if the request throws before
        // a code is read.
        var code = -1
        return try {
            val operationResourceInfosGroup: GroupResourceResult =
                getFallbackCloudService()
                    .getOperationResources(reqParam, boothInfoList)
            val resCode = operationResourceInfosGroup.code
            val resList = operationResourceInfosGroup.groups

            code = resCode
            // When no groups come back, the cache is set to an empty list instead of keeping older
            // ads.
            if (resList.isEmpty()) {
                ShopTrackerHelper.reportSpaceResult(spaceCodes,reqId,emptyList(), resCode .toString())
                adList =  emptyList()
                adList
            } else {
                val firstSpace = spaceInfos?.getOrNull(0)?.spaceCode
                // Only the group whose spaceCode matches the first requested space is used. Groups
                // for other spaces are dropped.
                val spaceInfo = resList.firstOrNull() { it.spaceCode == firstSpace }
                val resArray = spaceInfo?.resources
                val adResourceInfoList = ArrayList<ShopADResourceInfo>()
                if (resArray !=null) {
                    for (resource in resArray) {
                        // Each resource is round-tripped through JSON into the card model.
                        // Resources that fail to parse are skipped. Parsed ones keep the raw
                        // resource and the first space code for later tracking.
                        val adResourceInfo =
                            MoshiUtils
                                .fromJson(
                                    resource.toJsonString(),
                                    ShopADResourceInfo::class.java,
                                )
                        adResourceInfo?.apply {
                            operationResource = resource
                            this.spaceCode = spaceInfos?.getOrNull(0)?.spaceCode
                            adResourceInfoList.add(adResourceInfo)
                        }
                    }
                }
                ShopTrackerHelper.reportSpaceResult(spaceCodes,reqId,adResourceInfoList, resCode .toString())
                val list = filterADData(context, getFallbackCloudService(),adResourceInfoList,resCode)
                ShopTrackerHelper.setContext(spaceCodes,reqId,list)
                adList = if(list.size > count) list.subList(0, count) else list
                adList
            }
        } catch (e: Exception) {
            ShopTrackerHelper.reportSpaceResult(spaceCodes,reqId,emptyList(), code .toString())
            Logger.e("shopping_card getAdvRemote error:${e.message}")
            adList
        }
    }
    /**
     * Checks each ad in list order. Links are verified first, and the image is only fetched when
     * verification succeeds. Passing items are kept. Failed ones get a result code: the verify
     * code when verification fails, or 420001 when the image load fails. All failures are reported
     * in one batch. A null source list reports an empty failure batch and returns an empty list.
     */
    private suspend fun filterADData(context: Context, cloudService :ApiService,
                                     sourceList: List<ShopADResourceInfo>?,code : Int):List<ShopADResourceInfo>{
        val adList = arrayListOf<ShopADResourceInfo>()
        val errorList = arrayListOf<ShopADResourceInfo>()
        val errorMap = linkedMapOf<String?,String>()

        sourceList ?: let {
            ShopTrackerHelper.reportFailedExposure(errorList,errorMap)
            return adList
        }


        // Items are handled one after another, and each image load suspends until Glide answers,
        // so total time grows with every ad.
        sourceList.forEach { item ->
            val verifyResult = verifyLinks(cloudService,item.linkInfo)
            val loadResult = if (verifyResult.isSuccess) {
                loadAdImage(context,item)
            } else {
                false
            }
            if (loadResult) {
                adList.add(item)
            } else {
                item.resultCode = if (!verifyResult.isSuccess) verifyResult.code else 420001
                errorList.add(item)
                // Items whose unique id is equal or null share one map key, so a later result code
                // replaces the earlier one.
                errorMap[item.operationResource?.baseInfo?.uniqueId] = item.resultCode.toString()
            }
        }
        ShopTrackerHelper.reportFailedExposure(errorList,errorMap)
        return adList
    }

    /**
     * 用 Glide 提前下载图片（非阻塞）。
     * @param context 上下文
     * @param item 广告资源对象
     * @return true 下载成功，false 下载失败
     */
    private suspend fun loadAdImage(context: Context, item: ShopADResourceInfo): Boolean =
        suspendCancellableCoroutine { continuation ->
            Glide.with(context)
                .load(item.advImageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(object : RequestListener<Drawable> {
                    // Returning false lets Glide carry on with its normal failure handling. The
                    // waiting coroutine gets false either way.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Resuming only while the continuation is active means a cancelled caller,
                        // or a second callback, never receives a result. The Glide request itself
                        // keeps running after cancellation.
                        if (continuation.isCancelled) return false
                        if (continuation.isActive) {
                            continuation.resume(false)
                        }
                        // 错误日志、提示由调用方去处理
                        return false
                    }

                    // Resuming with true only tells filterADData that the image is now in Glide's
                    // memory and disk caches. The drawable itself is not kept here.
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (continuation.isCancelled) return true
                        if (continuation.isActive) {
                            continuation.resume(true)
                        }
                        // 返回 false 表示仍然会将资源加载到目标，这里不需要目标，可直接返回 true
                        return true
                    }
                })
                .submit() // 只预取，不绑定到 View
        }


    /**
     * Collects the common form of each shop link, skipping links that have none, and sends them to
     * the cloud service in a single verify call. If every link is skipped, an empty list is still
     * sent. A missing link info, a null link list or a null service result all fall back to
     * VerifyLinkResult(20022).
     */
    private fun verifyLinks(cloudService: ApiService, linkInfo: ShopLinkInfo?): VerifyLinkResult {
        val shopLinkList = linkInfo?.shopLinkList
        if (shopLinkList != null) {
            val linkList = ArrayList<BaseParams>()
            for (shopLink in shopLinkList) {
                val commonLink = shopLink.getCommonLink()
                if (commonLink != null) {
                    linkList.add(commonLink)
                }
            }
            val result = cloudService.verifyLinks(serviceCoreGlobalContext, linkList)
            if (result != null) {
                return result
            }
        }
        return VerifyLinkResult(20022)

    }


    /**
     * Sets status in the shared event map before each report. It is 0 for result code 1 with a
     * non-empty payload. It is -1 for an empty payload, any other code, or any throwable. A
     * non-empty payload is parsed with Moshi and converted to entities. If that parse yields null,
     * the method returns null while the event has already said 0.
     */
    private suspend fun requestRemote(
        keyword: String?,
        map: LinkedHashMap<String, String>
    ): List<ShoppingItemsEntity>? {
        try {
            val result =
                getFallbackCloudService()
                    .postTaoBaoContent(
                        "taobaoBuzzwordCardV1Content",
                        buildRequest(keyword),
                    )
            val data = result.data
            return if (result.code == 1) {
                if (data.isEmpty()) {
                    map["status"] = "-1"
                    reportEvent(map)
                    Logger.i("shopping_card request remote TaoBaoData Success but is empty")
                    null
                } else {
                    map["status"] = "0"
                    reportEvent(map)
                    Logger.i("shopping_card request remote TaoBaoData Succes and is not empty")
                    MoshiUtils
                        .fromJson(data, TaoBaoDataModel::class.java)
                        ?.toShoppingItemsEntity()
                }
            } else {
                Logger.i("shopping_card request remote TaoBaoData failed")
                map["status"] = "-1"
                reportEvent(map)
                null
            }
        } catch (e: Throwable) {
            map["status"] = "-1"
            reportEvent(map)
            Logger.i("shopping_card remoteTaobaoContent network catch throw")
            return null
        }
    }

    /**
     * Sends the map under a fixed event id through the primary cloud service, not the fallback
     * accessor that the requests use.
     */
    private fun reportEvent(eventMapDoRequest: LinkedHashMap<String, String>) {
        cloudService.reportEvent(
            true,
            0,
            "882700102",
            eventMapDoRequest,
        )
    }


    /**
     * Every request method goes through this accessor, so changing which service they call only
     * needs a change here.
     */
    private fun getFallbackCloudService(): ApiService = cloudServiceFallback

    /**
     * Never returns null, because a null asset list becomes an empty list.
     */
    override suspend fun getShoppingItemsOrEmpty(): List<ShoppingItemsEntity> {
        return assetItems ?: emptyList()
    }

    /**
     * Blocks the calling thread while fetching horoAid, and only when the account is logged in.
     * Otherwise honorOaid is sent as null. The request also carries the device's Android release
     * string and the keyword, which may be null.
     */
    @SuppressLint("LogDetector")
    private fun buildRequest(
        keyword: String?
    ): AggBizParamRequest {
        val phoneVersion: String = Build.VERSION.RELEASE
        val horoAid =
            runBlocking {
                Logger.i("shopping_card get horoaid!")
                if (AppEnvironment.getAccountService().isLogin()) {
                    return@runBlocking cloudService.getHoroAid()
                }
                return@runBlocking null
            }
        val param =
            AggBizParam(
                androidVersion = phoneVersion,
                honorOaid = horoAid,
            )
        return AggBizParamRequest(param, keyword)
    }

}
