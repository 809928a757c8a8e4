package com.hihonor.hos.api.operation

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.Keep
import com.hihonor.hos.api.appdownload.callback.IDownOrRecallCallback
import com.hihonor.hos.api.operation.model.AlgoInfoModel
import com.hihonor.hos.api.operation.model.DownloadParamModel
import com.hihonor.hos.api.operation.model.FrequencyCtrlInfoModel
import com.hihonor.hos.api.operation.model.PermissionModel
import com.hihonor.hos.api.operation.model.TrackListModel
import com.hihonor.hos.api.operation.model.TrackUrlsModel
import com.hihonor.hos.api.operation.views.model.ExposureData
import unnamed.ApiResult
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Base type for one loaded resource; most getters return null when the resource is not of that
 * kind.
 */
abstract class OperationResource : Parcelable {

    /**
     * Exposure flag is atomic so it may be read and set from different threads without locking.
     */
    private val isExposureAtc = AtomicBoolean(false)

    /**
     * 获取资源基本信息
     * @return  IBaseInfo资源基本信息
     */
    abstract fun getBaseInfo(): IBaseInfo?

    /**
     * 资源描述信息，应用类资源
     * @return  IAppInfo应用类资源描述信息
     */
    abstract fun getAppInfo(): IAppInfo?

    /**
     * 资源描述信息，应用卡类资源
     * @return  ICardInfo应用卡类资源描述信息
     */
    abstract fun getCardInfo(): ICardInfo?

    /**
     * 资源描述信息，图标资源
     * @return  IIconInfo图标资源描述信息
     */
    abstract fun getIconInfo(): IIconInfo?

    /**
     * 资源描述信息，应用banner类资源描述信息
     * @return  IBannerInfo应用banner资源描述信息
     */
    abstract fun getBannerInfo(): IBannerInfo?

    /**
     * 资源描述信息，跳转类资源描述信息
     * @return  跳转类资源描述信息
     */
    abstract fun getLinkInfo(): String?

    /**
     * 资源描述信息，应用下载类资源描述信息
     * @return  IDownloadAppInfo应用下载类资源描述信息
     */
    abstract fun getDownloadAppInfo(): IDownloadAppInfo?

    /**
     * 资源描述信息，应用召回下载类资源描述信息
     * @return  IRecallAppInfo应用召回下载类资源描述信息
     */
    abstract fun getRecallAppInfo(): IRecallAppInfo?

    /**
     * 资源描述信息，组件SDK 应用运营类资源描述信息
     * @return  IAGSdkAppInfo组件SDK 应用运营类资源描述信息
     */
    abstract fun getAGSdkAppInfo(): IAGSdkAppInfo?

    /**
     * AG_SDK_INFO场景使用的链接类资源描述信息
     * @return  ILinkInfoForAGInfo AG_SDK_INFO场景的跳转类资源描述信息
     */
    abstract fun getLinkInfoForAGInfo(): ILinkInfoForAGInfo?

    /**
     * 资源描述信息，应用召回下载集合资源
     * @return  IRecallList应用召回下载集合资源
     */
    abstract fun getRecallList(): IRecallList?

    /**
     * 获取资源业务信息
     * @return IBusinessInfo 资源业务信息
     */
    abstract fun getBusinessInfo(): IBusinessInfo?

    /**
     * 获取资源描述信息，资源推广监测信息
     * @return IMonitorInfo 资源推广监测信息
     */
    abstract fun getMonitorInfo(): IMonitorInfo?

    /**
     * 获取资源描述信息，触发展示信息
     * @return ILaunchInfo 触发展示信息
     */
    abstract fun getLaunchInfo(): ILaunchInfo?

    /**
     * H5安装相关链接
     *
     * @return 应用安装相关返回结果
     */
    abstract fun getInstallAppH5(): String?

    /**
     * 应用下载集合资源的荐入口是否为荐合
     * @return true:荐合 false:普通
     */
    abstract fun isDownloadRecommend(): Boolean

    /**
     * 获取应用召回下载集合资源的应用的包名
     * @return 应用召回下载集合资源的应用的包名
     */
    abstract fun recallListAppPkgName(): String

    /**
     * 判断应用是否已经安装
     * @return Boolean 应用是否已经安装
     */
    abstract fun isDownloadAppInstalled(): Boolean

    /**
     * 获取资源描述信息和点击数据转化信息，资源推广监测信息
     * @return string 资源打点相关信息
     */
    abstract fun toJsonString(): String

    /**
     * 判断该资源存不存在点击动作需要被拦截
     * @return 点击事件拦截信息
     */
    abstract fun isNeedInterceptClickEvent(): ApiResult<Int?, Int?>

    /**
     * 资源的点击事件是否支持转换成桌面点击事件
     *
     * @param bundle 点击透传数据
     * @return true:支持，false:不支持
     */
    abstract fun isSupportClick(bundle: Bundle): Boolean

    /**
     * 触发反馈资源的点击事件
     *
     * @param bundle 点击透传数据
     */
    abstract fun triggerClick(bundle: Bundle)

    /**
     * 触发打开微信服务
     *
     * @param callback 结果回调
     */
    abstract fun openWeChatService(callback: IDownOrRecallCallback)

    /**
     * 触发跳转应用市场应用详情页的安装窗
     * @param callback 结果回调
     */
    abstract fun installAppDirectly(callback: IDownOrRecallCallback)

    /**
     * 触发跳转应用市场应用详情页的安装窗
     * @param callback 结果回调
     * @param pkgName
     */
    abstract fun installAppDirectly(callback: IDownOrRecallCallback, pkgName: String? = null)

    /**
     * 触发跳转系统设置中应用详情页
     * @param callback 结果回调
     */
    abstract fun openAppDownOrRecallPage(callback: IDownOrRecallCallback)

    /**
     * 触发跳转系统设置中应用详情页
     * @param callback 结果回调
     * @param pkgName 包名
     */
    abstract fun openAppDownOrRecallPage(callback: IDownOrRecallCallback, pkgName: String? = null)

    /**
     * 触发跳转系统权限管理页面
     * @param callback 结果回调
     */
    abstract fun openAppPermission(callback: IDownOrRecallCallback)

    /**
     * 记录反馈资源的点击事件
     *
     * @param bundle 点击透传数据
     */
    abstract fun recordClickEvent(bundle: Bundle)

    /**
     * 记录反馈资源展示上报事件
     * @param castInfo
     * @return 上报结果
     */
    abstract suspend fun recordExposureEvent(castInfo: ExposureData): Int

    /**
     * Reports only whether setHasExposed was called on this instance; it is not persisted or
     * written to the Parcel by this class.
     */
    fun isExposed(): Boolean { return isExposureAtc.get()}

    /**
     * 记录反馈资源展示上报事件完成后的逻辑
     */
    fun setHasExposed(){
        // The flag is never reset to false, so once set the resource stays marked as exposed.
        isExposureAtc.set(true)
    }

    /**
     * 记录反馈资源的特殊事件
     *
     * @param bundle 点击透传数据
     */
    abstract fun recordSpecialEvent(bundle: Bundle)

    /**
     *  资源对应的卡片通过高质量信号触发事件，或者滑动离开解除不喜欢接口触发事件
     * @param dislikeType
     */
    abstract fun dislike(dislikeType: DislikeReason)

    /**
     * 记录反馈资源的自定义曝光事件
     */
    abstract fun recordCustomExposureEvent(data: ExposureData, custom: String? = null)

    /**
     * 获取应用的下载或者召回下载app的状态值 ，如果存在，则进行跳转,存在则返回状态值，否则不存在
     */
    abstract fun checkAppDownOrRecallAbility(): Int

    /**
     * 获取应用权限
     * @return int
     */
    @Throws(InterruptedException::class)
    abstract fun checkAppPermission(): Int

    /**
     * 获取应用是否可支持拉取微信
     * @return 支持状态值
     */
    abstract fun checkWeChatPullAbility(): Int

    /**
     * Subclasses release their own state here.
     */
    abstract fun destroy()

    @Keep
    interface IBaseInfo {
        /**
         * 获取资源集合ID,一个资源流程会从服务端拉到一组资源集合，资源集合的标识
         * @return  资源集合ID
         */
        fun getBoothId(): String
        /**
         * 获取资源的唯一ID（包含了客户端缓存的资源）
         * @return 资源唯一ID
         */
        fun getUniqueId(): String
        /**
         * 获取资源的唯一ID（不包含缓存的资源）
         * @return 缓存资源唯一ID
         */
        fun getCloudUniqueId(): String
        /**
         * 获取资源的类型信息
         * @return 资源类型
         */
        fun getResourceType(): String
        /**
         * 获取资源存在相关性的资源唯一ID
         * @return  相关资源的唯一ID
         */
        fun getRelativeId(): String
        /**
         * 获取资源的蓝XX机制分类值
         * @return  蓝XX机制分类值
         */
        fun getCpId(): String
        /**
         * 获取资源所属于的位置信息
         * @return  位置信息
         */
        fun getResourceSource(): String
        /*
        获取资源bannerUid
         */
        fun getBannerUid(): String
    }

    /**
     * Each nested part may be null independently of the others.
     */
    @Keep
    interface IAppInfo {
        /**
         * 获取应用的基础信息
         * @return  IAppBaseInfo应用的基础信息
         */
        fun getAppBaseInfo(): IAppBaseInfo?

        /**
         * 获取应用的展示信息
         * @return IPresentInfo应用的展示信息
         */
        fun getPresentInfo(): IPresentInfo?

        /**
         * 获取应用的HwAdInfo
         * @return IHwAdInfo应用的HwAdInfo
         */
        fun getHwAdInfo(): IHwAdInfo?

        @Keep
        interface IAppBaseInfo {
            /**
             * 获取应用的ID
             * @return  应用的ID
             */
            fun getAppId(): String
            /**
             * 获取应用的包名
             * @return  应用的包名
             */
            fun getAppPkgName(): String
            /**
             * 获取应用的状态
             * @return  应用的状态
             */
            fun getAppStatus(): String
            /**
             * 获取应用的渠道
             * @return  应用的渠道
             */
            fun getAppChannel(): String
        }

        /**
         * Kept so the getter names survive shrinking.
         */
        @Keep
        interface IPresentInfo {
            /**
             * 获取应用的名称
             * @return  应用的名称
             */
            fun getAppName(): String
            /**
             * 获取应用的图标
             * @return  应用的图标
             */
            fun getAppIconUrl(): String
        }
        /**
         * Material is nullable; callers must handle an ad without it.
         */
        @Keep
        interface IHwAdInfo {
            /**
             * 广告id
             *
             * @return 广告id
             */
            fun getAdId(): String
            /**
             * material
             *
             * @return material
             */
            fun getMaterial(): IMaterial?

            @Keep
            interface IMaterial{
                /**
                 * style_type
                 *
                 * @return style_type
                 */
                fun getStyleType(): String
                /**
                 * ad_flag
                 *
                 * @return ad_flag
                 */
                fun getAdFlag(): String
                /**
                 * 广告描述的标记
                 *
                 * @return 广告描述的标记
                 */
                fun getAdTagDesc(): String
                /**
                 * 父应用相关信息
                 *
                 * @return 父应用相关信息
                 */
                fun getAppInfo(): IMaterialAppInfo?
                /**
                 * show_url
                 *
                 * @return show_url
                 */
                fun getShowUrl(): String
                /**
                 * click_url
                 *
                 * @return click_url
                 */
                fun getClickUrl(): String
                /**
                 * track_urls
                 *
                 * @return track_urls
                 */
                fun getTrackUrls(): List<TrackUrlsModel>?
                /**
                 * 卡片交互模式确定了卡片整体的交互方式
                 *
                 * @return 卡片交互模式确定了卡片整体的交互方式
                 */
                fun getInteractType(): String
                /**
                 * 广告主app的相关信息
                 */
                @Keep
                interface IMaterialAppInfo{
                    /**
                     * 名称
                     *
                     * @return 名称
                     */
                    fun getAppName(): String
                    /**
                     * 描述
                     *
                     * @return 描述
                     */
                    fun getDescription(): String
                    /**
                     * 开发者名称
                     *
                     * @return 开发者名称
                     */
                    fun getDeveloperName(): String
                    /**
                     *  下载相关的描述
                     *
                     * @return  下载相关的描述
                     */
                    fun getDownloadDesc(): String
                    /**
                     * 评分
                     *
                     * @return 评分
                     */
                    fun getStars(): String
                    /**
                     * 下载次数相关的描述
                     *
                     * @return 下载次数相关的描述
                     */
                    fun getDownloads(): String
                    /**
                     * 图标
                     *
                     * @return 图标
                     */
                    fun getIcon(): String
                    /**
                     * 包大小相关的描述
                     *
                     * @return 包大小相关的描述
                     */
                    fun getSizeDesc(): String
                    /**
                     * 包大小
                     *
                     * @return 包大小
                     */
                    fun getSize(): String
                    /**
                     * 内存使用
                     *
                     * @return 内存使用
                     */
                    fun getMemo(): String
                    /**
                     * 权限信息
                     *
                     * @return 权限信息
                     */
                    fun getPermission(): List<PermissionModel>?
                    /**
                     * 版本号
                     *
                     * @return 版本号
                     */
                    fun getVersionCode(): String
                    /**
                     * 版本名称
                     *
                     * @return 版本名称
                     */
                    fun getVersionName(): String
                    /**
                     * 包类型
                     *
                     * @return 包类型
                     */
                    fun getPackageType(): String
                    /**
                     * 应用ID
                     *
                     * @return 应用ID
                     */
                    fun getAppId(): String
                    /**
                     * 包名
                     *
                     * @return 包名
                     */
                    fun getPackageName(): String
                    /**
                     * 应用泄露规范
                     *
                     * @return 应用泄露规范
                     */
                    fun getPrivacyUrl(): String
                    /**
                     * 发行日期
                     *
                     * @return 发行日期
                     */
                    fun getReleaseDate(): String
                    /**
                     * 下载URL
                     *
                     * @return 下载URL
                     */
                    fun getDownloadLink(): String
                    /**
                     * 校验码
                     *
                     * @return 校验码
                     */
                    fun getDownloadParam(): DownloadParamModel?
                    /**
                     * WapUrl
                     *
                     * @return WapUrl
                     */
                    fun getClickWapUrl(): String
                    /**
                     * DeepLink
                     *
                     * @return DeepLink
                     */
                    fun getClickDeepLink(): String
                    /**
                     * WapUrl
                     *
                     * @return WapUrl
                     */
                    fun getAdWapUrl(): String
                    /**
                     * DeepLink
                     *
                     * @return DeepLink
                     */
                    fun getAdDeepLink(): String
                    /**
                     * 应用类型
                     *
                     * @return 应用类型
                     */
                    fun getThirdCategory(): String
                    /**
                     * 二级分类
                     *
                     * @return 二级分类
                     */
                    fun getSecCategory(): String
                    /**
                     * 打开相关的URL
                     *
                     * @return 打开相关的URL
                     */
                    fun getOpenUrl(): String
                }
            }
        }
    }

    @Keep
    interface ICardInfo {
        /**
         * 获取资源卡片的ID
         * @return  卡片的ID
         */
        fun getCardId(): String
        /**
         * 获取资源卡片的uid标识
         * @return  卡片的uid标识
         */
        fun getCardUid(): String
        /**
         * 获取资源卡片的图片地址
         * @return  卡片的图片地址
         */
        fun getCardPicUrl(): String
        /**
         * 获取资源卡片的宽高
         * @return  卡片的宽高
         */
        fun getCardSize(): String
        /**
         * 获取资源卡片的名称
         * @return  卡片的名称
         */
        fun getCardName(): String
        /**
         * 获取资源卡片关联的服务ID
         * @return  卡片关联的服务ID
         */
        fun getServiceId(): String
        /**
         * 获取资源卡片关联的服务uid标识
         * @return  卡片关联的服务uid标识
         */
        fun getServiceUid(): String
        /**
         * 获取资源卡片关联的服务名称
         * @return  卡片关联的服务名称
         */
        fun getServiceName(): String
        /**
         * 获取资源卡片关联的品牌名称
         * @return  卡片关联的品牌名称
         */
        fun getBrandName(): String
        /**
         * 获取资源卡片的描述信息
         * @return  卡片的描述信息
         */
        fun getBrief(): String
        /**
         * 获取资源卡片的状态
         * @return  卡片的状态
         */
        fun getState(): String
        /**
         * 获取资源卡片的类型
         * @return  卡片类型
         */
        fun getCardType(): Int
        /**
         * 获取资源卡片的预览类型
         * @return  预览类型
         */
        fun getPreviewType(): Int
        /**
         * 获取资源静态卡信息
         * @return IWidgetInfo 静态卡的内容信息
         */
        fun getWidgetInfo(): IWidgetInfo?
        /**
         * 获取资源JS卡信息
         * @return IJsInfo JS卡的内容信息
         */
        fun getJsInfo(): IJsInfo?
        /**
         * 获取资源原生卡信息
         * @return INativeInfo 其它原生卡的内容信息
         */
        fun getNativeInfo(): INativeInfo?


        @Keep
        interface IWidgetInfo {
            // Versions are returned as strings, so comparing them needs parsing rather than string
            // order.
            fun getMinAppVersion(): String
            fun getPackageName(): String
            fun getClassName(): String
        }

        /**
         * Kept so the getter names survive shrinking.
         */
        @Keep
        interface IJsInfo {
            fun getMinPlatformVersion(): String
            fun getVersionCode(): String
            fun getJsUrl(): String
            fun getPackageName(): String
            fun getPreload(): String
        }

        /**
         * Kept so the getter names survive shrinking.
         */
        @Keep
        interface INativeInfo {
            fun getNativeCardType(): String
        }
    }

    /**
     * Kept so the getter names survive shrinking.
     */
    @Keep
    interface IIconInfo {
        /**
         * 获取资源图标的服务ID
         * @return  图标的服务ID
         */
        fun getServiceId(): String
        /**
         * 获取资源图标的服务uid标识
         * @return  图标的服务uid标识
         */
        fun getServiceUid(): String
        /**
         * 获取资源图标的服务名称
         * @return  图标的服务名称
         */
        fun getServiceName(): String
        /**
         * 获取资源图标的强营销URL
         * @return  图标的强营销URL
         */
        fun getIconUrl(): String
        /**
         * 获取资源图标的角标URL
         * @return  图标的角标URL
         */
        fun getCornerMarkUrl(): String
        /**
         * 获取资源图标的品牌名称
         * @return  图标的品牌名称
         */
        fun getBrandName(): String
        /**
         * 获取资源图标的描述信息
         * @return  图标的描述信息
         */
        fun getBrief(): String
        /**
         * 获取资源图标的状态
         * @return  图标的状态
         */
        fun getState(): String
    }

    /**
     * Size is the only nullable scalar here; permissions is a non-null list whose entries may be
     * null.
     */
    @Keep
    interface IDownloadAppInfo {
        /**
         * 获取应用的包名
         * @return 应用的包名
         */
        fun getAppPackName(): String

        /**
         * 获取应用签名
         * @return  应用签名
         */
        fun getSign(): String
        /**
         * 获取应用下载链接
         * @return  应用下载链接,getDownloadUrl
         */
        fun getDownloadUrl():String
        /**
         * 获取应用下载链接
         * @return  应用下载链接
         */
        fun getSourceUrl(): String
        /**
         * 获取应用隐私链接
         * @return  应用隐私链接
         */
        fun getPrivacyPageUrl(): String
        /**
         * 获取应用权限链接
         * @return  应用权限链接
         */
        fun getPermissionsUrl(): String
        /**
         * 获取应用的appIcon链接
         * @return  应用的appIcon链接
         */
        fun getAppIcon(): String
        /**
         * 获取应用类型
         * @return  应用类型
         */
        fun getSdkUser(): String
        /**
         * 获取应用的apkVersion
         * @return  应用的apkVersion
         */
        fun getApkVersion(): String
        /**
         * 获取应用的app名称
         * @return  应用的app名称
         */
        fun getAppName(): String
        /**
         * 获取应用的大小
         * @return  应用的大小
         */
        fun getAppSize(): Long?
        /**
         * 获取应用的权限列表
         * @return  应用的权限列表
         */
        fun getPermissions(): List<String?>
        /**
         * 获取应用的落地页URL
         * @return  应用的落地页URL
         */
        fun getLandingPageUrl(): String
    }

    /**
     * Recall info carries only the package and landing page, not the full download data.
     */
    @Keep
    interface IRecallAppInfo {
        /**
         * 获取应用的包名
         * @return 应用的包名
         */
        fun getAppPackName(): String
        /**
         * 获取应用的落地页URL
         * @return  应用的落地页URL
         */
        fun getLandingPageUrl(): String
    }

    /**
     * Carries only the package name.
     */
    @Keep
    interface IAGSdkAppInfo {
        /**
         * 获取应用的包名
         * @return 应用的包名
         */
        fun getAppPackName(): String
    }

    /**
     * The links are returned as one string, not a list.
     */
    @Keep
    interface ILinkInfoForAGInfo {
        /**
         * 获取应用的跳转链接
         * @return 应用的跳转链接
         */
        fun getLinkListString(): String
    }

    /**
     * Only the banner name is nullable; every other getter returns a non-null string.
     */
    @Keep
    interface IBannerInfo {
        /**
         * 获取Banner的唯一标识
         * @return banner唯一标识
         */
        fun getBannerUid(): String

        /**
         * 获取Banner的大小
         * @return  Banner的大小
         */
        fun getBannerSize(): String

        /**
         * 获取Banner的品牌
         * @return regionFlag 品牌
         */
        fun getBrand(): String

        /**
         * 获取Banner的标题
         * @return  标题
         */
        fun getBannerName(): String?

        /**
         * 获取Banner的展示图地址
         * @return  展示图地址
         */
        fun getBannerPicUrl(): String

        /**
         * 获取Banner的跳转链接
         * @return  跳转链接
         */
        fun getBannerJumpTarget(): String

        /**
         * 获取Banner的类型
         * @return  Banner的类型
         */
        fun getBannerType(): String

        /**
         * 获取Banner的按钮文字
         * @return 按钮文字
         */
        fun getButtonText(): String

        /**
         * 折叠屏封面展开图
         */
        fun getCoverPicUnfoldUrl(): String

        /**
         * Banner的描述信息
         * @return Banner的描述信息
         */
        fun getBrief(): String

        /**
         * Banner的扩展字段
         * @return Banner的扩展字段
         */
        fun getBannerExtInfo(): String
    }

    /**
     * The list itself is non-null but its entries may be null.
     */
    @Keep
    interface IRecallList {
        /**
         * 获取资源集合类的内部应用召回类集合
         * @return  资源集合类的内部应用召回类集合
         */
        fun getRecallList(): List<IRecallInfo?>
    }

    /**
     * Each entry fills in at most some of the per-type getters; the others return null.
     */
    @Keep
    interface IRecallInfo {
        /**
         * 获取应用推荐类型
         * @return  应用推荐类型
         */
        fun getRecallType(): String
        /**
         * 获取应用更新方应用信息
         * @return IDownloadAppInfo 应用更新方应用信息
         */
        fun getAppInfoForUpdater(): IDownloadAppInfo?
        /**
         * 获取预拉取方应用信息
         * @return IRecallAppInfo 预拉取方应用信息
         */
        fun getAppInfoForPreload(): IRecallAppInfo?
        /**
         * 获取组件SDK应用召回类信息
         * @return IAGSdkAppInfo 组件SDK应用召回类信息
         */
        fun getAppInfoForAGSdk(): IAGSdkAppInfo?
        /**
         * 获取组件SDK应用召回类信息
         * @return ILinkInfoForAGInfo AG_SDK_INFO场景的跳转类资源相关信息
         */
        fun getLinkInfoForAG(): ILinkInfoForAGInfo?
    }

    /**
     * Algorithm info is non-null, while the shield list and promote target are nullable.
     */
    @Keep
    interface IBusinessInfo {
        /**
         * 获取广告id
         * @return 广告id
         */
        fun getAdId(): String
        /**
         * 获取广告位id
         *
         * @return 广告位id
         */
        fun getAdUnitId(): String
        /**
         * 广告请求id
         *
         * @return 广告请求id
         */
        fun getAdRequestId(): String
        /**
         * 获取渠道信息
         *
         * @return 渠道信息
         */
        fun getChannelInfo(): String
        /**
         * 投放类型
         *
         * @return 投放类型
         */
        fun getDeliverType(): String
        /**
         * 屏蔽列表
         *
         * @return 屏蔽列表
         */
        fun getShieldList(): Any?
        /**
         * 获取算法信息
         *
         * @return 算法信息
         */
        fun getAlgoInfo(): AlgoInfoModel
        /**
         * 扩展字段
         *
         * @return 扩展字段
         */
        fun getExtraJson(): String
        /**
         * 获取荐声推广目标
         *
         * @return 荐声推广目标
         */
        fun getPromoteTarget(): Int?
    }

    /**
     * Both the lists and their entries may be null.
     */
    @Keep
    interface IMonitorInfo {
        /**
         * 获取推广监控URL列表
         * @return 推广监控URL列表
         */
        fun getTrackList(): List<TrackListModel?>?

        /**
         * 获取推广监控分组URL列表
         * @return 推广监控URL列表
         */
        fun getAdCommonTracks(): List<String?>?
    }

    /**
     * The report info is typed as Any?, so callers must check its type before use.
     */
    @Keep
    interface ILaunchInfo {
        /**
         * 获取触发展示的频控信息
         * @return 频控信息列表
         */
        fun getFrequencyCtrlInfoList(): List<FrequencyCtrlInfoModel?>?
        /**
         * 获取上报信息
         * @return 上报信息
         */
        fun getReportInfo():  Any?
    }

    /**
     * Only one reason is defined; dislike accepts just this value.
     */
    enum class DislikeReason {
        NO_MORE_RECOMMEND,
    }

}
