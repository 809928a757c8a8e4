/*
 * Wraps one search result whose fixed dataType decides which of four nullable payloads (news, ad,
 * hot word, operation) each accessor reads or writes. Getters map every data type to the matching
 * nested field and fall back to an empty string, zero, false or null, so callers need no payload
 * checks. Link data flows from the payload's link items through getCommonLinkListByType or
 * buildNativeICommonLink into a cached ICommonLink list, which searchItemSearchLinkList turns into
 * SearchLinkListInfo entries with native links first. Click and exposure counters live in the
 * payload entity, while the duration of one showing is kept on the item: setExposeStartTime resets
 * it and setExposeDuration fills it.
 */
package com.hihonor.smartservice.biz.search.domain.model

import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.NumberUtils
import com.hihonor.servicecore.utils.toJson
import com.hihonor.smartservice.base.data.network.model.bean.LinkItemInfo
import com.hihonor.smartservice.base.data.network.model.bean.MonitorInfo
import com.hihonor.smartservice.base.data.network.model.bean.UniformModel
import com.hihonor.smartservice.base.data.network.model.bean.space.ReportInfo
import com.hihonor.smartservice.base.hos.FrequencyCtrlInfo
import com.hihonor.smartservice.biz.search.data.enetity.SearchAdEntity
import com.hihonor.smartservice.biz.search.data.enetity.SearchHotWordEntity
import com.hihonor.smartservice.biz.search.data.enetity.SearchNewsEntity
import com.hihonor.smartservice.biz.search.data.enetity.SearchOpMgrEntity
import com.hihonor.smartservice.utils.link.contract.ICommonLink
import com.hihonor.smartservice.utils.link.contract.sub.IH5Link
import com.hihonor.smartservice.utils.link.contract.sub.INativeLink
import com.hihonor.smartservice.utils.link.contract.sub.IQuickAppLink
import com.hihonor.smartservice.utils.link.contract.sub.ISDKLink
import com.hihonor.smartservice.utils.link.model.ExtraParameters
import com.hihonor.smartservice.utils.link.model.SDKParameters
import java.net.URLEncoder
import java.util.UUID
import unnamed.CellType
import unnamed.DataType
import unnamed.FeedTag
import unnamed.ItemDisplay
import unnamed.SearchLogger
import unnamed.SearchRecommendManager

/**
 * dataType is set once at construction and picks the payload for almost every accessor, so a
 * payload stored in a field that does not match it is ignored there; getFeedTitle, getFeedTag,
 * presentDisplayText and presentInfoCpLogoUrl read their payload field directly, whatever the
 * type.
 */
class SearchItemBean(val dataType: DataType): ItemDisplay{

    var newsData: SearchNewsEntity? = null
    var adResourceModel: SearchAdEntity? = null
    var hotWordModel: SearchHotWordEntity? = null
    var opMgrModel: SearchOpMgrEntity? = null
    public var isSupportRecall: Boolean? = null
    public var isDownLoadApk: Boolean? = null
    public var isPresetData: Boolean = false
    /**
     * Nullable, but getIndex turns null into 0, so readers through getIndex never see null.
     */
    public var index: Int? = 0
    public var exposeTotalTime: Long = 0
    public var startExposeTime: Long = 0
    public var serviceList: List<InputServicesInfo>? = null

    /**
     * Only onceShowDuration reads this value; it is not accumulated but replaced on each
     * setExposeDuration call in add mode for news, or on any call for ads.
     */
    private var currentShowDuration:Long = 0    //单次展示曝光时间……

    /**
     * Only news and ad payloads carry an muid; every other type yields null, as does a missing
     * payload.
     */
    val muId: String? get() {
        return when(dataType){
            DataType.SEARCH_NEWS -> {
                newsData?.muid
            }
            DataType.SEARCH_AD -> adResourceModel?.muid
            else -> null
        }
    }

    /**
     * Only news items have a muid type; ads have a muid but report null here.
     */
    val muIdType: String? get() {
        return when(dataType){
            DataType.SEARCH_NEWS -> {
                newsData?.uuidType
            }
            else -> null
        }
    }

    /**
     * Mirrors muId; for other types or a null payload the call does nothing and the value is
     * dropped.
     */
    fun setMuId(uuid: String?) {
        when(dataType){
            DataType.SEARCH_NEWS -> {
                newsData?.muid = uuid
            }
            DataType.SEARCH_AD -> adResourceModel?.muid = uuid
            else -> {}
        }
    }



    /**
     * Same dispatch as muId: news and ad payloads each keep their own request id.
     */
    fun getRequestId(): String? {
        return when(dataType){
            DataType.SEARCH_NEWS -> {
                newsData?.requestId
            }
            DataType.SEARCH_AD -> adResourceModel?.requestId
            else -> null
        }
    }

    /**
     * Writes only into an existing news or ad payload; nothing is created when the payload is
     * null.
     */
    fun setRequestId(requestId: String?) {
        when(dataType){
            DataType.SEARCH_NEWS -> {
                newsData?.requestId = requestId
            }
            DataType.SEARCH_AD -> adResourceModel?.requestId = requestId
            else -> {}
        }
    }

    /**
     * News and Honor-input items have no unique id and get an empty string, as does any missing
     * link in the chain.
     */
    internal val uniqueId: String get() {
        return when(dataType){
            DataType.SEARCH_AD -> adResourceModel?.uniqueId ?: ""
            DataType.SEARCH_WORD -> hotWordModel?.baseInfo?.uniqueId ?: ""
            DataType.SEARCH_OPERATION -> opMgrModel?.uniformModel?.baseInfo?.uniqueId ?: ""
            else -> ""
        }
    }

    internal val serviceUid: String get() {
        return when(dataType){
            DataType.SEARCH_AD -> adResourceModel?.operationResource?.iconInfo?.serviceUid ?: ""
            // Hot words take the first input service entry; getOrNull makes an empty or null list
            // yield an empty string instead of throwing.
            DataType.SEARCH_WORD -> hotWordModel?.inputServiceInfoList?.getOrNull(0)?.baseInfo?.serviceUid ?: ""
            DataType.SEARCH_OPERATION -> opMgrModel?.uniformModel?.iconInfo?.iconBaseInfo?.serviceUid ?: ""
            else -> ""
        }
    }

    /**
     * For hot words the service id comes from the entry's iconInfo, while serviceUid above comes
     * from its baseInfo.
     */
    internal val serviceId: String get() {
        return when(dataType){
            DataType.SEARCH_AD -> adResourceModel?.operationResource?.iconInfo?.serviceId ?: ""
            DataType.SEARCH_WORD -> hotWordModel?.inputServiceInfoList?.getOrNull(0)?.iconInfo?.serviceId ?: ""
            DataType.SEARCH_OPERATION -> opMgrModel?.uniformModel?.iconInfo?.iconBaseInfo?.serviceId ?: ""
            else -> ""
        }
    }

    /**
     * Only news payloads carry log info; all other types give an empty string.
     */
    val logInfo: String get() {
        return when(dataType){
            DataType.SEARCH_NEWS -> newsData?.logInfo ?: ""
            else -> ""
        }
    }

    /**
     * Built on first use and cached in mCommonLinkList, so later payload changes are not seen once
     * the cache is filled; if the build yields nothing, the cache stays empty and the build runs
     * again on each call.
     */
    val commonLinkList: List<ICommonLink> get() {
        if( mCommonLinkList.isNotEmpty()){
            return mCommonLinkList
        }

        val commonLinkList = when(dataType){
            DataType.SEARCH_AD -> getCommonLinkListByType(adResourceModel?.getLinkItemInfoList(), adResourceModel?.resource ?: "")
            DataType.SEARCH_WORD -> getCommonLinkListByType(hotWordModel?.linkItemInfoList, hotWordModel?.firstOpResourceStr ?: "")
            DataType.SEARCH_OPERATION -> getCommonLinkListByType(opMgrModel?.uniformModel?.linkInfo?.linkList, opMgrModel?.resource ?: "")
            // A news item always yields exactly one native link (linkType 2), even when its app
            // fields are null.
            DataType.SEARCH_NEWS -> {
                listOf(
                    buildNativeICommonLink(
                        linkAppName = newsData?.appName,
                        linkPkgName = newsData?.appPkgName,
                        linkDeepLink = buildSearchNewsDeepLink(newsData?.appDeepLink),
                        linkMinVersion = newsData?.appMinVersion
                    )
                )
            }
            // Honor-input items get a fixed native link with package and deep link only, so app
            // name, API level and minimum version stay null.
            DataType.SEARCH_HONOR_INPUT -> {
                listOf(
                    buildNativeICommonLink(
                        linkPkgName = "com.hihonor.search",
                        linkDeepLink = "honorsearch://com.hihonor.search/home"
                    )
                )
            }


            else -> emptyList()
        }

        // Filling the cache here also keeps the random UUID in a news deep link stable across
        // later reads.
        mCommonLinkList.addAll(commonLinkList)
        return mCommonLinkList
    }

    private fun buildSearchNewsDeepLink(deepLink: String?): String{
        var deeplink = "";
        if(deepLink.isNullOrEmpty().not()){
            // append a URL-encoded JSON extra parameter carrying a random UUID
            val extraParameters = ExtraParameters(UUID.randomUUID().toString())
            val content = MoshiUtils.toJson(extraParameters)
            // A null serialization result becomes "", which encodes to "", leaving a bare
            // "&extra=" on the link.
            val extraJson = content ?: ""
            val encodedExtraJson = URLEncoder.encode(extraJson, "UTF-8")
            deeplink = "${deepLink}&extra=${encodedExtraJson}"
        }
        return deeplink
    }

    /**
     * Creates a new list on each call from the cached links, so callers may change the result
     * without touching the cache.
     */
    internal val searchItemSearchLinkList: List<SearchLinkListInfo> get() {
        val searchItemSearchLinkList = mutableListOf<SearchLinkListInfo>()
        val commonLinkList = this.commonLinkList

        SearchLogger.logInfo("getSearchItemSearchLinkList size -> ${commonLinkList.size}")
        commonLinkList.forEach { commonLink ->
            addSearchLinkListInfo(searchItemSearchLinkList, commonLink)
        }

        // links with native params go first, the rest keep their order after them
        val head = searchItemSearchLinkList.filter { it.nativeParam != null }
        // Inserting head items at indices 0, 1, 2 keeps their relative order; for example [H5, N1,
        // Quick, N2] gives head [N1, N2] and tail [H5, Quick], then [N1, N2, H5, Quick].
        val tail = searchItemSearchLinkList.filter { it.nativeParam == null }
        val res = tail.toMutableList()
        head.forEachIndexed { index, item ->
            res.add(index, item)
        }

        return res
    }

    /**
     * Chooses the branch by the numeric linkType, not by the object's interface. If the two
     * disagree, return@apply leaves only the apply block, so an entry with a default param model
     * is still added. Link types other than 1 to 4 add nothing.
     */
    private fun addSearchLinkListInfo(
        searchLinkList: MutableList<SearchLinkListInfo>,
        commonLink: ICommonLink
    ) {
        when (commonLink.linkType) {
            2 -> {
                val nativeParam = SearchNativeParamModel().apply {
                    if (commonLink !is INativeLink) return@apply
                    this.nativeAppName = commonLink.appName
                    this.pkgName = commonLink.packName
                    this.nativeDeepLink = commonLink.deepLink
                    this.minAndroidApiLevel = commonLink.androidApiLevel
                    this.nativeMinVersionCode = commonLink.minVersionCode
                }
                searchLinkList.add(
                    SearchLinkListInfo(
                        nativeParam = nativeParam,
                        linkType = commonLink.linkType
                    )
                )
            }
            1 -> {
                val h5Param = SearchH5ParamModel().apply {
                    if (commonLink !is IH5Link) return@apply
                    this.h5AppName = commonLink.appName
                    this.searchDeepLink = commonLink.deepLink
                }
                searchLinkList.add(
                    SearchLinkListInfo(
                        h5Param = h5Param,
                        linkType = commonLink.linkType
                    )
                )
            }
            3 -> {
                val quickAppParam = SearchQuickAppParamModel().apply {
                    if (commonLink !is IQuickAppLink) return@apply
                    this.quickAppName = commonLink.appName
                    this.pkgName = commonLink.packName
                    this.quickDeepLink = commonLink.deepLink
                    this.quickMinPlatformVersion = commonLink.minPlatformVersion
                    this.quickMinVersionCode = commonLink.minVersionCode
                }
                searchLinkList.add(
                    SearchLinkListInfo(
                        quickAppParam = quickAppParam,
                        linkType = commonLink.linkType
                    )
                )
            }
            4 -> {
                val sdkParam = SearchSdkParamModel().apply {
                    if (commonLink !is ISDKLink) return@apply
                    this.sdkPkgName = commonLink.packName
                    this.sdkParameters = commonLink.parameters
                    this.sdkMinVersionCode = commonLink.minVersionCode
                    this.searchResJson = commonLink.resJson
                }
                searchLinkList.add(
                    SearchLinkListInfo(
                        sdkParam = sdkParam,
                        linkType = commonLink.linkType
                    )
                )
            }
        }
    }

    /**
     * For ads the value comes from resourceSource, while hot words and operation items use
     * sourceType.
     */
    internal val sourceType: String get() {
        return when(dataType){
            DataType.SEARCH_AD -> adResourceModel?.operationResource?.baseInfo?.resourceSource ?: ""
            DataType.SEARCH_WORD -> hotWordModel?.baseInfo?.sourceType ?: ""
            DataType.SEARCH_OPERATION -> opMgrModel?.uniformModel?.baseInfo?.sourceType ?: ""
            else -> ""
        }
    }

    /**
     * Unlike most ad-related getters, this one also covers news items.
     */
    internal val cpId: String get() {
        return when(dataType){
            DataType.SEARCH_AD -> adResourceModel?.operationResource?.baseInfo?.cpId ?: ""
            DataType.SEARCH_WORD -> hotWordModel?.baseInfo?.cpId ?: ""
            DataType.SEARCH_OPERATION -> opMgrModel?.uniformModel?.baseInfo?.cpId ?: ""
            DataType.SEARCH_NEWS -> newsData?.cpId ?: ""
            else -> ""
        }
    }

    internal val cpRequestId: String get() {
        return when(dataType){
            DataType.SEARCH_NEWS -> newsData?.cpRequestId ?: ""
            else -> ""
        }
    }

    /**
     * Both getter and setter work only on news items; setting it on any other type is silently
     * ignored.
     */
    internal var contentId: String get() {
        return when(dataType){
            DataType.SEARCH_NEWS -> newsData?.contentId ?: ""
            else -> ""
        }
    }

    set(contentId) {
        when(dataType){
            DataType.SEARCH_NEWS -> {
                // Logging before and after the write shows whether the payload took the value;
                // with a null newsData both lines show null.
                SearchLogger.logDebug("setContentId DataType.SEARCH_NEWS contentId：$contentId newsData?.contentId:${newsData?.contentId} ")
                newsData?.contentId = contentId
                SearchLogger.logDebug("setContentId DataType.SEARCH_NEWS after contentId：$contentId newsData?.contentId:${newsData?.contentId} getContentId:${this.contentId}")
            }
            else -> {}
        }
    }

    internal val hotWordId: String get() {
        return when(dataType){
            DataType.SEARCH_WORD -> hotWordModel?.hotWordId ?: ""
            else -> ""
        }
    }

    /**
     * Reads the ad's business info; non-ad items return an empty string.
     */
    override fun getAdId():String{
        return when(dataType){
            DataType.SEARCH_AD -> adResourceModel?.operationResource?.businessInfo?.adId ?: ""
            else -> ""
        }
    }

    internal val adUnitId: String get() {
        return when(dataType){
            DataType.SEARCH_AD -> adResourceModel?.operationResource?.businessInfo?.adUnitId ?: ""
            else -> ""
        }
    }

    override fun getAdRequestId():String{
        return when(dataType){
            DataType.SEARCH_AD -> adResourceModel?.operationResource?.businessInfo?.adRequestId ?: ""
            else -> ""
        }
    }

    /**
     * Serializes the whole business info object with the toJson extension; a null chain gives an
     * empty string.
     */
    internal val adBusinessInfoJson: String get() {
        return when(dataType){
            DataType.SEARCH_AD -> adResourceModel?.operationResource?.businessInfo?.toJson() ?: ""
            else -> ""
        }
    }

    internal val adBoothId: String get() {
        return when(dataType) {
            DataType.SEARCH_AD -> adResourceModel?.boothId ?: ""
            else -> ""
        }
    }

    /**
     * Reads newsData whatever the dataType, so a non-news item with a news payload still returns
     * its title.
     */
    override fun getFeedTitle():String{
        return newsData?.title ?: ""
    }

    internal val adRelativeId: String get() {
        return when(dataType) {
            DataType.SEARCH_AD -> adResourceModel?.operationResource?.baseInfo?.relativeId ?: ""
            else -> ""
        }
    }

    internal val infoId: String get() {
        return when(dataType) {
            DataType.SEARCH_NEWS -> newsData?.infoId ?: ""
            else -> ""
        }
    }

    /**
     * Ads and operation items both render as FAST_SERVICE cells, and any unlisted data type falls
     * back to SEARCH_WORD.
     */
    internal val cellType: CellType get() {
        return when(dataType) {
            DataType.SEARCH_NEWS -> CellType.SEARCH_FEED
            DataType.SEARCH_AD -> CellType.FAST_SERVICE
            DataType.SEARCH_WORD -> CellType.SEARCH_WORD
            DataType.SEARCH_OPERATION -> CellType.FAST_SERVICE
            DataType.SEARCH_HONOR_INPUT -> CellType.SEARCH_HONOR
            else -> CellType.SEARCH_WORD
        }
    }

    /**
     * Returns the raw news deep link without the extra parameter that buildSearchNewsDeepLink adds
     * for the link list.
     */
    override fun getDeepLink():String{
        return when(dataType) {
            DataType.SEARCH_NEWS -> newsData?.appDeepLink ?: ""
            else -> ""
        }
    }

    /**
     * Falls back to "related_category" both for non-news items and for news with a null category.
     */
    val categoryId: String get() {

        return when(dataType) {
            DataType.SEARCH_NEWS -> {
                newsData?.categoryId ?: "related_category"
            }
            else -> "related_category"
        }
    }

    /**
     * Only a tag value of exactly 1 maps to NEW; any other value, or a missing newsData, gives
     * NONE.
     */
    override fun getFeedTag():FeedTag{
        return if(newsData?.getTagInt() == 1) FeedTag.NEW else FeedTag.NONE
    }

    fun getExposeTimes():Int{
        return when(dataType) {
            DataType.SEARCH_NEWS -> newsData?.exposeCount ?: 0
            else -> 0
        }
    }

    /**
     * Ads keep their click counter in the clickType field, which setClickCountsAdd also
     * increments.
     */
    fun getClickCounts():Int{
        return when(dataType) {
            DataType.SEARCH_NEWS -> newsData?.clickCount ?: 0
            DataType.SEARCH_AD -> adResourceModel?.clickType ?: 0
            else -> 0
        }
    }

    /**
     * Ad start times are read here, but setExposeStartTime writes only news payloads, so an ad's
     * value comes from its payload as loaded.
     */
    val exposeStartTime: Long get() {
        return when(dataType) {
            DataType.SEARCH_NEWS -> newsData?.exposureStartTime ?: 0
            DataType.SEARCH_AD -> adResourceModel?.exposureStartTime ?: 0
            else -> 0
        }
    }


    val exposeDuration: Long get() {
        return when(dataType) {
            DataType.SEARCH_NEWS -> newsData?.exposeDuration ?: 0
            DataType.SEARCH_AD -> adResourceModel?.exposeDuration ?: 0
            else -> 0
        }
    }

    //单次展示时长
    val onceShowDuration: Long get() {
        // Ads and news share the item-level duration; all other types report 0.
        return when(dataType) {
            DataType.SEARCH_NEWS -> currentShowDuration
            DataType.SEARCH_AD -> currentShowDuration
            else -> 0
        }
    }

    // the last "-"-separated part of the content id, 1 when absent or not a number
    val offPersonalRec: Int get() {
        // For example "abc-12-3" splits into three parts and gives 3; "abc" has one part and gives
        // 1; a last part that toIntSafely turns into null also gives 1.
        return when(dataType) {
            DataType.SEARCH_NEWS -> {
                val parts = newsData?.contentId?.split("-") ?: emptyList()
                if (parts.size >= 2) NumberUtils.toIntSafely(parts[parts.size - 1]) ?: 1 else 1
            }
            else -> 1
        }
    }

    /**
     * Returns the payload matching dataType as Any, so callers must cast; Honor-input and unlisted
     * types return null.
     */
    fun getRealData(): Any?{
        return when(dataType) {
            DataType.SEARCH_NEWS -> newsData
            DataType.SEARCH_AD -> adResourceModel
            DataType.SEARCH_WORD -> hotWordModel
            DataType.SEARCH_OPERATION -> opMgrModel
            else -> null
        }
    }


    /**
     * Stores the flag on the news payload only; isShowing reads it back, so other types always
     * report false.
     */
    fun setShowStatus(status:Boolean){
        when(dataType) {
            DataType.SEARCH_NEWS -> newsData?.isShowing = status
            else -> {}
        }
    }

    val isShowing: Boolean get() {
        return when(dataType) {
            DataType.SEARCH_NEWS -> (newsData?.isShowing == true)
            else -> false
        }
    }

    fun getIndex(): Int{
        return index ?: 0
    }

    fun setIndex(index: Int){
        this.index = index
    }



    /**
     * True once the item was clicked at least once or SearchRecommendManager judges the exposure
     * count reached; ads count clicks but their exposure count is always 0 here.
     */
    val isNewsDataUsed: Boolean get() {
        val exposureFinished = SearchRecommendManager.isExposureReached(getExposeTimes())
        return isClicked() || exposureFinished
    }

    private fun isClicked():Boolean{
        return getClickCounts() >= 1
    }

    /**
     * Reads the current count and writes it plus one; for example a news clickCount of 2 becomes
     * 3. With a null payload nothing changes.
     */
    fun setClickCountsAdd(){
        when(dataType) {
            DataType.SEARCH_NEWS -> newsData?.clickCount = getClickCounts().plus(1)
            DataType.SEARCH_AD -> adResourceModel?.clickType = getClickCounts().plus(1)
            else -> {}
        }
    }

    /**
     * Only news exposures are counted; ads and other types are left unchanged.
     */
    fun setExposeTimesAdd(){
        when(dataType) {
            DataType.SEARCH_NEWS -> newsData?.exposeCount = getExposeTimes().plus(1)
            else -> {}
        }
    }


    /**
     * Clearing currentShowDuration first stops onceShowDuration from reporting the previous
     * showing after a new one starts.
     */
    fun setExposeStartTime(startTime:Long){
        when(dataType) {
            DataType.SEARCH_NEWS -> {
                currentShowDuration = 0
                newsData?.exposureStartTime = startTime
            }
            else -> {}
        }
    }

    /**
     * In add mode (true, the default) the value becomes the once duration and is added to the
     * total; with false or null it replaces the total and leaves the once duration alone. For
     * example a total of 3000 plus a call with 2000 gives 5000 and a once duration of 2000, then a
     * call with 1000 and false gives a total of 1000.
     */
    fun setExposeDuration(exposeDuration:Long, addOrSet: Boolean? = true){
        when(dataType) {
            DataType.SEARCH_NEWS -> {
                if (addOrSet == true) {
                    currentShowDuration = exposeDuration
                    // With a null newsData the safe-call assignment is skipped, so only
                    // currentShowDuration changes.
                    newsData?.exposeDuration = newsData?.exposeDuration?.plus(exposeDuration) ?: exposeDuration
                } else {
                    newsData?.exposeDuration = exposeDuration
                }
            }
            DataType.SEARCH_AD -> {
                // For ads only the item-level duration is stored; the ad payload's own
                // exposeDuration is not updated.
                currentShowDuration = exposeDuration
            }
            else -> {}
        }
    }

    /**
     * Tries the hot word title, then the presentation default text, then a fixed fallback string;
     * it reads hotWordModel whatever the dataType.
     */
    internal val presentDisplayText: String get() {
        return hotWordModel?.title ?: hotWordModel?.searchPresentationInfo?.defaultDisplayText ?: "搜全网"
    }

    internal val presentInfoCpLogoUrl: String get() {
        return hotWordModel?.searchPresentationInfo?.cpLogoUrl ?: ""
    }

    /**
     * For ads the resource JSON is parsed with Moshi into a UniformModel on each call; a null
     * resource or a null parse result gives null.
     */
    internal val monitorInfo: MonitorInfo? get() {
        return when(dataType) {
            DataType.SEARCH_AD -> {
                val model = adResourceModel?.resource
                model?.let { MoshiUtils.fromJson(it,UniformModel::class.java)?.monitorInfo }
            }

            DataType.SEARCH_WORD -> hotWordModel?.inputServiceInfoList?.getOrNull(0)?.monitorInfo
            DataType.SEARCH_OPERATION -> opMgrModel?.uniformModel?.monitorInfo
            else -> null
        }
    }

    /**
     * Declared nullable, yet every branch returns a list, empty when the operation chain is
     * missing.
     */
    internal val frequencyCtrlInfoList: List<FrequencyCtrlInfo>? get() {
        return when(dataType) {
            DataType.SEARCH_OPERATION -> opMgrModel?.uniformModel?.launchInfo?.frequencyCtrlInfoList ?: emptyList()
            else -> emptyList()
        }
    }

    /**
     * For ads this is the brand name, the same value fastBrandName returns.
     */
    internal val cpName: String get() {
        return when(dataType) {
            DataType.SEARCH_AD -> adResourceModel?.advBrandName ?: ""
            DataType.SEARCH_WORD -> hotWordModel?.baseInfo?.cpName ?: ""
            DataType.SEARCH_OPERATION -> opMgrModel?.uniformModel?.baseInfo?.cpName ?: ""
            else -> ""
        }
    }

    /**
     * The same strings are passed as resJson into every SDK link built by getCommonLinkListByType.
     */
    internal val operationResourceJson: String get() {
        return when(dataType) {
            DataType.SEARCH_AD -> adResourceModel?.resource ?: ""
            DataType.SEARCH_WORD -> hotWordModel?.firstOpResourceStr ?: ""
            DataType.SEARCH_OPERATION -> opMgrModel?.resource ?: ""
            else -> ""
        }
    }

    internal val reportInfo: ReportInfo? get() {
        return when(dataType) {
            // The safe cast yields null when the ad's reportInfo is not a ReportInfo.
            DataType.SEARCH_AD -> adResourceModel?.operationResource?.launchInfo?.reportInfo as? ReportInfo
            DataType.SEARCH_WORD -> hotWordModel?.inputServiceInfoList?.getOrNull(0)?.launchInfo?.reportInfo
            DataType.SEARCH_OPERATION -> opMgrModel?.uniformModel?.launchInfo?.reportInfo
            else -> null
        }
    }


    /**
     * Fast-service fields exist only for ads and operation items; all other types get empty
     * strings.
     */
    internal val fastServiceName: String get() {
        return when(dataType) {
            DataType.SEARCH_AD -> adResourceModel?.advServiceName ?: ""
            DataType.SEARCH_OPERATION -> opMgrModel?.getOpMgrServiceName() ?: ""
            else -> ""
        }
    }

    internal val fastServiceIconUrl: String get() {
        return when(dataType) {
            DataType.SEARCH_AD -> adResourceModel?.advImageUrl ?: ""
            DataType.SEARCH_OPERATION -> opMgrModel?.getOpMgrImageUrl() ?: ""
            else -> ""
        }
    }

    /**
     * Operation items take their corner mark from the payload's helper method, while ads read a
     * stored field.
     */
    internal val fastServiceCornerMarkUrl: String get() {
        return when(dataType) {
            DataType.SEARCH_AD -> adResourceModel?.advCornerMarkUrl ?: ""
            DataType.SEARCH_OPERATION -> opMgrModel?.getOpMgrCornerMarkUrl() ?: ""
            else -> ""
        }
    }

    internal val fastBrandName: String get() {
        return when(dataType) {
            DataType.SEARCH_AD -> adResourceModel?.advBrandName ?: ""
            DataType.SEARCH_OPERATION -> opMgrModel?.getOpMgrBrandName() ?: ""
            else -> ""
        }
    }


    /**
     * Backing cache for commonLinkList; nothing shown here clears it, so it lasts as long as the
     * item.
     */
    private val mCommonLinkList = mutableListOf<ICommonLink>()

    /**
     * Turns each LinkItemInfo into a link object chosen by its linkType; a null list gives an
     * empty result and unknown link types are skipped.
     */
    private fun getCommonLinkListByType(linkInfoList: List<LinkItemInfo>?, operationResStr:String): List<ICommonLink>{
        val commonLinkList = mutableListOf<ICommonLink>()
        linkInfoList?.forEach { linkItemInfo ->
            when (linkItemInfo.linkType) {
                1 -> {
                    commonLinkList.add(
                        object : IH5Link {
                            override val linkType: Int
                                get() = linkItemInfo.linkType
                            override val appName: String?
                                get() = linkItemInfo.h5Param?.appName
                            override val deepLink: String?
                                get() = linkItemInfo.h5Param?.deepLink
                        }
                    )
                }

                2 -> {
                    commonLinkList.add(
                        buildNativeICommonLink(
                            linkAppName = linkItemInfo.nativeParam?.appName,
                            linkPkgName = linkItemInfo.nativeParam?.pkgName,
                            linkDeepLink = linkItemInfo.nativeParam?.deepLink,
                            linkApiLevel = linkItemInfo.nativeParam?.minAndroidApiLevel,
                            linkMinVersion = linkItemInfo.nativeParam?.minVersionCode
                        )
                    )
                }

                3 -> {
                    commonLinkList.add(
                        object : IQuickAppLink {
                            override val linkType: Int
                                get() = linkItemInfo.linkType
                            override val appName: String?
                                get() = linkItemInfo.quickAppParam?.appName
                            override val packName: String?
                                get() = linkItemInfo.quickAppParam?.pkgName
                            override val deepLink: String?
                                get() = linkItemInfo.quickAppParam?.deepLink
                            override val minPlatformVersion: String?
                                get() = linkItemInfo.quickAppParam?.minPlatformVersion
                            override val minVersionCode: String?
                                get() = linkItemInfo.quickAppParam?.minVersionCode
                        }
                    )
                }

                4 -> {
                    commonLinkList.add(
                        object : ISDKLink {
                            override val linkType: Int
                                get() = linkItemInfo.linkType
                            override val packName: String?
                                get() = linkItemInfo.sdkParam?.pkgName
                            override val parameters: SDKParameters?
                                get() = linkItemInfo.sdkParam?.parameters
                            override val minVersionCode: String?
                                get() = linkItemInfo.sdkParam?.minVersionCode
                            // Every SDK link gets the whole item's operation resource string, not
                            // data from its own link item.
                            override val resJson: String?
                                get() = operationResStr
                        }
                    )
                }
            }
        }
        return commonLinkList
    }

    /**
     * Values are captured when the object is built, and linkType is always 2, which
     * addSearchLinkListInfo routes to the native branch.
     */
    private fun buildNativeICommonLink(
        linkAppName: String? = null,
        linkPkgName: String? = null,
        linkDeepLink: String? = null,
        linkApiLevel: String? = null,
        linkMinVersion: String? = null
    ): ICommonLink = object : INativeLink {
        override val linkType: Int = 2
        override val appName: String? = linkAppName
        override val packName: String? = linkPkgName
        override val deepLink: String? = linkDeepLink
        override val androidApiLevel: String? = linkApiLevel
        override val minVersionCode: String? = linkMinVersion
    }



}
