/*
 * Adapts the optional parts of a parsed operation resource to the OperationResource interfaces.
 * Each property is a getter that reads its model on every access, so a wrapper holds no copy of
 * the values. Nested parts are wrapped anew on each read, so two reads of appBaseInfo or material
 * give different objects. In this file the wrappers that take a non-null model are built through a
 * parent's ?.let, so a missing nested part shows up as a null property.
 */
package unnamed

import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.hos.api.operation.model.AGSdkAppInfoModel
import com.hihonor.hos.api.operation.model.AlgoInfoModel
import com.hihonor.hos.api.operation.model.AppExInfoModel
import com.hihonor.hos.api.operation.model.AppInfoModel
import com.hihonor.hos.api.operation.model.AppPresentInfoModel
import com.hihonor.hos.api.operation.model.BaseInfoModel
import com.hihonor.hos.api.operation.model.BusinessInfoModel
import com.hihonor.hos.api.operation.model.HwAdInfoModel
import com.hihonor.hos.api.operation.model.IconInfoModel
import com.hihonor.hos.api.operation.model.LaunchInfoModel
import com.hihonor.hos.api.operation.model.MaterialAppInfoModel
import com.hihonor.hos.api.operation.model.MaterialModel
import com.hihonor.hos.api.operation.model.MonitorInfoModel
import com.hihonor.hos.api.operation.model.NativeParamModel
import com.hihonor.hos.api.operation.model.RecallListModel
import com.hihonor.hos.api.operation.model.WidgetParamModel

// The OperationResource views over the parsed ResourceModel parts. Like the other wrappers they
// accept a missing part: text then reads "", and nested parts are absent (null).

class BaseInfoImpl(private val spaceCode: String?, private val model: BaseInfoModel?) : OperationResource.IBaseInfo {
    /**
     * boothId comes from the spaceCode argument, not from the model, so it can be filled even when
     * model is null.
     */
    override val boothId get() = spaceCode ?: ""
    override val uniqueId get() = model?.uniqueId ?: ""
    /**
     * The interface's cloudUniqueId is the model's resourceId.
     */
    override val cloudUniqueId get() = model?.resourceId ?: ""
    override val resourceType get() = model?.resourceType ?: ""
    override val relativeId get() = model?.relativeId ?: ""
    override val cpId get() = model?.cpId ?: ""
    /**
     * resourceSource reads the model's sourceType.
     */
    override val resourceSource get() = model?.sourceType ?: ""
    override val bannerUid get() = model?.bannerUid ?: ""
}

class AppInfoImpl(private val model: AppExInfoModel?) : OperationResource.IAppInfo {
    /**
     * All three getters give null when either the model or that part of it is missing.
     */
    override val appBaseInfo get() = model?.appBaseInfo?.let { AppBaseInfoWrapper(it) }
    override val presentInfo get() = model?.presentInfo?.let { AppPresentInfoWrapper(it) }
    override val hwAdInfo get() = model?.hwAdInfo?.let { HwAdInfoWrapper(it) }
}

class AppPresentInfoWrapper(private val model: AppPresentInfoModel) : OperationResource.IAppInfo.IPresentInfo {
    override val appName get() = model.appName ?: ""
    override val appIconUrl get() = model.appIconUrl ?: ""
}

class HwAdInfoWrapper(private val model: HwAdInfoModel) : OperationResource.IAppInfo.IHwAdInfo {
    override val adId get() = model.adId ?: ""
    override val material get() = model.material?.let { MaterialWrapper(it) }
}

class MaterialWrapper(private val model: MaterialModel) : OperationResource.IAppInfo.IHwAdInfo.IMaterial {
    override val styleType get() = model.styleType ?: ""
    override val adFlag get() = model.adFlag ?: ""
    override val adTagDesc get() = model.adTagDesc ?: ""
    override val appInfo get() = model.appInfo?.let { MaterialAppInfoWrapper(it) }
    override val showUrl get() = model.showUrl ?: ""
    override val clickUrl get() = model.clickUrl ?: ""
    /**
     * trackUrls passes through with no default, so it can be null where the text fields read "".
     */
    override val trackUrls get() = model.trackUrls
    override val interactType get() = model.interactType ?: ""
}

class MaterialAppInfoWrapper(private val model: MaterialAppInfoModel) :
    OperationResource.IAppInfo.IHwAdInfo.IMaterial.IMaterialAppInfo {
    override val appName get() = model.appName ?: ""
    override val description get() = model.description ?: ""
    override val developerName get() = model.developerName ?: ""
    override val downloadDesc get() = model.downloadDesc ?: ""
    /**
     * stars and downloads are text here and read "" when missing, not zero.
     */
    override val stars get() = model.stars ?: ""
    override val downloads get() = model.downloads ?: ""
    override val icon get() = model.icon ?: ""
    override val sizeDesc get() = model.sizeDesc ?: ""
    override val size get() = model.size ?: ""
    override val memo get() = model.memo ?: ""
    /**
     * permission passes through unchanged and may be null.
     */
    override val permission get() = model.permission
    override val versionCode get() = model.versionCode ?: ""
    override val versionName get() = model.versionName ?: ""
    override val packageType get() = model.packageType ?: ""
    override val appId get() = model.appId ?: ""
    override val packageName get() = model.packageName ?: ""
    override val privacyUrl get() = model.privacyUrl ?: ""
    override val releaseDate get() = model.releaseDate ?: ""
    override val downloadLink get() = model.downloadLink ?: ""
    /**
     * downloadParam passes through unchanged and may be null.
     */
    override val downloadParam get() = model.downloadParam
    override val clickWapUrl get() = model.clickWapUrl ?: ""
    override val clickDeepLink get() = model.clickDeepLink ?: ""
    override val adWapUrl get() = model.adWapUrl ?: ""
    override val adDeepLink get() = model.adDeepLink ?: ""
    override val thirdCategory get() = model.thirdCategory ?: ""
    override val secCategory get() = model.secCategory ?: ""
    override val openUrl get() = model.openUrl ?: ""
}

class IconInfoImpl(private val model: IconInfoModel?) : OperationResource.IIconInfo {
    /**
     * The two id fields and state read iconBaseInfo, and the display fields read presentInfo. A
     * missing part blanks only its own fields.
     */
    override val serviceId get() = model?.iconBaseInfo?.serviceId ?: ""
    override val serviceUid get() = model?.iconBaseInfo?.serviceUId ?: ""
    override val serviceName get() = model?.presentInfo?.serviceName ?: ""
    override val iconUrl get() = model?.presentInfo?.iconUrl ?: ""
    /**
     * cornerMarkUrl takes the large corner mark URL.
     */
    override val cornerMarkUrl get() = model?.presentInfo?.cornerMarkLargeUrl ?: ""
    override val brandName get() = model?.presentInfo?.brandName ?: ""
    override val brief get() = model?.presentInfo?.brief ?: ""
    /**
     * state reads iconBaseInfo's pState.
     */
    override val state get() = model?.iconBaseInfo?.pState ?: ""
}

class BusinessInfoImpl(private val model: BusinessInfoModel?) : OperationResource.IBusinessInfo {
    /**
     * The ad fields and extraJson all read adInfo. Without adInfo they read "" while deliverType
     * still comes from the model.
     */
    override val adId get() = model?.adInfo?.adId ?: ""
    override val adUnitId get() = model?.adInfo?.adUnitId ?: ""
    override val adRequestId get() = model?.adInfo?.adRequestId ?: ""
    override val channelInfo get() = model?.adInfo?.channelInfo ?: ""
    override val deliverType get() = model?.deliverType ?: ""
    /**
     * shieldList and promoteTarget pass through and may be null.
     */
    override val shieldList get() = model?.shieldList
    /**
     * algoInfo is never null. A missing model gives a new default-constructed AlgoInfoModel on
     * every read.
     */
    override val algoInfo get() = model?.algoInfo ?: AlgoInfoModel()
    override val extraJson get() = model?.adInfo?.extraJson ?: ""
    override val promoteTarget get() = model?.promoteTarget
}

class MonitorInfoImpl(private val model: MonitorInfoModel?) : OperationResource.IMonitorInfo {
    /**
     * Both lists pass through and are null when the model is.
     */
    override val trackList get() = model?.trackList
    override val adCommonTracks get() = model?.adCommonTracks
}

class LaunchInfoImpl(private val model: LaunchInfoModel?) : OperationResource.ILaunchInfo {
    /**
     * Both values pass through and are null when the model is.
     */
    override val frequencyCtrlInfoList get() = model?.frequencyCtrlInfoList
    override val reportInfo get() = model?.reportInfo
}

/**
 * Unlike the Impl classes, this wrapper needs a non-null RecallListModel.
 */
class RecallInfoAdapter(private val model: RecallListModel) : OperationResource.IRecallInfo {
    override val recallType get() = model.recallType ?: ""
    override val appInfoForUpdater get() = model.appInfoForUpdater?.let { DownloadAppInfoWrapper(it) }
    override val appInfoForPreload get() = model.appInfoForPreload?.let { RecallAppInfoWrapper(it) }
    override val appInfoForAGSdk get() = model.appInfoForAGSdk?.let { AGSdkAppInfoWrapper(it) }
    /**
     * Only linkList of the model's linkInfoForAG is handed on. The property is null when
     * linkInfoForAG is missing.
     */
    override val linkInfoForAG get() = model.linkInfoForAG?.let { LinkListInfoWrapper(it.linkList) }
}

class DownloadAppInfoWrapper(private val model: AppInfoModel) : OperationResource.IDownloadAppInfo {
    /**
     * appPackName reads appPkgName, and sign reads apkSign.
     */
    override val appPackName get() = model.appPkgName ?: ""
    override val sign get() = model.apkSign ?: ""
    override val downloadUrl get() = model.apkDownloadUrl ?: ""
    override val sourceUrl get() = model.officialWebsiteUrl ?: ""
    override val privacyPageUrl get() = model.privacyPageUrl ?: ""
    override val permissionsUrl get() = model.permissionsUrl ?: ""
    override val appIcon get() = model.appIcon ?: ""
    override val sdkUser get() = model.sdkUser ?: ""
    override val apkVersion get() = model.apkVersion ?: ""
    override val appName get() = model.appName ?: ""
    /**
     * appSize passes apkSize through unchanged, with no default.
     */
    override val appSize get() = model.apkSize
    /**
     * A missing list reads as an empty list rather than null. The declared type keeps its elements
     * nullable.
     */
    override val permissions: List<String?> get() = model.permissions ?: emptyList()
    override val landingPageUrl get() = model.landingPageUrl ?: ""
}

class AGSdkAppInfoWrapper(private val model: AGSdkAppInfoModel) : OperationResource.IAGSdkAppInfo {
    /**
     * Only the package name is exposed for this kind of app.
     */
    override val appPackName get() = model.appPkgName ?: ""
}

class NativeInfoWrapper(private val model: NativeParamModel?) : OperationResource.ICardInfo.INativeInfo {
    /**
     * nativeCardType reads the model's serviceKey.
     */
    override val nativeCardType get() = model?.serviceKey ?: ""
}

class WidgetInfoWrapper(private val model: WidgetParamModel?) : OperationResource.ICardInfo.IWidgetInfo {
    /**
     * The version and the package and class names read the model's minVersion, showPackageName and
     * showClassName.
     */
    override val minAppVersion get() = model?.minVersion ?: ""
    override val packageName get() = model?.showPackageName ?: ""
    override val className get() = model?.showClassName ?: ""
}
