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
import kotlin.Pair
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
    abstract val baseInfo: IBaseInfo?

    /**
     * 资源描述信息，应用类资源
     * @return  IAppInfo应用类资源描述信息
     */
    abstract val appInfo: IAppInfo?

    /**
     * 资源描述信息，应用卡类资源
     * @return  ICardInfo应用卡类资源描述信息
     */
    abstract val cardInfo: ICardInfo?

    /**
     * 资源描述信息，图标资源
     * @return  IIconInfo图标资源描述信息
     */
    abstract val iconInfo: IIconInfo?

    /**
     * 资源描述信息，应用banner类资源描述信息
     * @return  IBannerInfo应用banner资源描述信息
     */
    abstract val bannerInfo: IBannerInfo?

    /**
     * 资源描述信息，跳转类资源描述信息
     * @return  跳转类资源描述信息
     */
    abstract val linkInfo: String?

    /**
     * 资源描述信息，应用下载类资源描述信息
     * @return  IDownloadAppInfo应用下载类资源描述信息
     */
    abstract val downloadAppInfo: IDownloadAppInfo?

    /**
     * 资源描述信息，应用召回下载类资源描述信息
     * @return  IRecallAppInfo应用召回下载类资源描述信息
     */
    abstract val recallAppInfo: IRecallAppInfo?

    /**
     * 资源描述信息，组件SDK 应用运营类资源描述信息
     * @return  IAGSdkAppInfo组件SDK 应用运营类资源描述信息
     */
    abstract val aGSdkAppInfo: IAGSdkAppInfo?

    /**
     * AG_SDK_INFO场景使用的链接类资源描述信息
     * @return  ILinkInfoForAGInfo AG_SDK_INFO场景的跳转类资源描述信息
     */
    abstract val linkInfoForAGInfo: ILinkInfoForAGInfo?

    /**
     * 资源描述信息，应用召回下载集合资源
     * @return  IRecallList应用召回下载集合资源
     */
    abstract val recallList: IRecallList?

    /**
     * 获取资源业务信息
     * @return IBusinessInfo 资源业务信息
     */
    abstract val businessInfo: IBusinessInfo?

    /**
     * 获取资源描述信息，资源推广监测信息
     * @return IMonitorInfo 资源推广监测信息
     */
    abstract val monitorInfo: IMonitorInfo?

    /**
     * 获取资源描述信息，触发展示信息
     * @return ILaunchInfo 触发展示信息
     */
    abstract val launchInfo: ILaunchInfo?

    /**
     * H5安装相关链接
     *
     * @return 应用安装相关返回结果
     */
    abstract val installAppH5: String?

    /**
     * 应用下载集合资源的荐入口是否为荐合
     * @return true:荐合 false:普通
     */
    abstract fun isDownloadRecommend(): Boolean

    /**
     * 获取应用召回下载集合资源的应用的包名
     * @return 应用召回下载集合资源的应用的包名
     */
    abstract fun recallListAppPkgName(): String?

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
    abstract fun isNeedInterceptClickEvent(): Pair<Int?, Int?>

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
    abstract fun openWeChatService(callback: IDownOrRecallCallback?)

    /**
     * 触发跳转应用市场应用详情页的安装窗
     * @param callback 结果回调
     */
    abstract fun installAppDirectly(callback: IDownOrRecallCallback?)

    /**
     * 触发跳转应用市场应用详情页的安装窗
     * @param callback 结果回调
     * @param pkgName
     */
    abstract fun installAppDirectly(callback: IDownOrRecallCallback?, pkgName: String? = null)

    /**
     * 触发跳转系统设置中应用详情页
     * @param callback 结果回调
     */
    abstract fun openAppDownOrRecallPage(callback: IDownOrRecallCallback?)

    /**
     * 触发跳转系统设置中应用详情页
     * @param callback 结果回调
     * @param pkgName 包名
     */
    abstract fun openAppDownOrRecallPage(callback: IDownOrRecallCallback?, pkgName: String? = null)

    /**
     * 触发跳转系统权限管理页面
     * @param callback 结果回调
     */
    abstract fun openAppPermission(callback: IDownOrRecallCallback?)

    /**
     * 记录反馈资源的点击事件
     *
     * @param bundle 点击透传数据
     */
    abstract fun recordClickEvent(bundle: Bundle?)

    /**
     * 记录反馈资源展示上报事件
     * @param castInfo
     * @return 上报结果
     */
    abstract suspend fun recordExposureEvent(castInfo: ExposureData?): Int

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
     * Whether this resource's exposure events may be passed on to a registered agency listener;
     * true unless a subclass says otherwise.
     */
    open fun eventNotifyRegistry(): Boolean = true

    /**
     * 记录反馈资源的特殊事件
     *
     * @param bundle 点击透传数据
     */
    abstract fun recordSpecialEvent(bundle: Bundle?)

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
        val boothId: String
        /**
         * 获取资源的唯一ID（包含了客户端缓存的资源）
         * @return 资源唯一ID
         */
        val uniqueId: String
        /**
         * 获取资源的唯一ID（不包含缓存的资源）
         * @return 缓存资源唯一ID
         */
        val cloudUniqueId: String
        /**
         * 获取资源的类型信息
         * @return 资源类型
         */
        val resourceType: String
        /**
         * 获取资源存在相关性的资源唯一ID
         * @return  相关资源的唯一ID
         */
        val relativeId: String
        /**
         * 获取资源的蓝XX机制分类值
         * @return  蓝XX机制分类值
         */
        val cpId: String
        /**
         * 获取资源所属于的位置信息
         * @return  位置信息
         */
        val resourceSource: String
        /*
        获取资源bannerUid
         */
        val bannerUid: String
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
        val appBaseInfo: IAppBaseInfo?

        /**
         * 获取应用的展示信息
         * @return IPresentInfo应用的展示信息
         */
        val presentInfo: IPresentInfo?

        /**
         * 获取应用的HwAdInfo
         * @return IHwAdInfo应用的HwAdInfo
         */
        val hwAdInfo: IHwAdInfo?

        @Keep
        interface IAppBaseInfo {
            /**
             * 获取应用的ID
             * @return  应用的ID
             */
            val appId: String
            /**
             * 获取应用的包名
             * @return  应用的包名
             */
            val appPkgName: String
            /**
             * 获取应用的状态
             * @return  应用的状态
             */
            val appStatus: String
            /**
             * 获取应用的渠道
             * @return  应用的渠道
             */
            val appChannel: String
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
            val appName: String
            /**
             * 获取应用的图标
             * @return  应用的图标
             */
            val appIconUrl: String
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
            val adId: String
            /**
             * material
             *
             * @return material
             */
            val material: IMaterial?

            @Keep
            interface IMaterial{
                /**
                 * style_type
                 *
                 * @return style_type
                 */
                val styleType: String
                /**
                 * ad_flag
                 *
                 * @return ad_flag
                 */
                val adFlag: String
                /**
                 * 广告描述的标记
                 *
                 * @return 广告描述的标记
                 */
                val adTagDesc: String
                /**
                 * 父应用相关信息
                 *
                 * @return 父应用相关信息
                 */
                val appInfo: IMaterialAppInfo?
                /**
                 * show_url
                 *
                 * @return show_url
                 */
                val showUrl: String
                /**
                 * click_url
                 *
                 * @return click_url
                 */
                val clickUrl: String
                /**
                 * track_urls
                 *
                 * @return track_urls
                 */
                val trackUrls: List<TrackUrlsModel>?
                /**
                 * 卡片交互模式确定了卡片整体的交互方式
                 *
                 * @return 卡片交互模式确定了卡片整体的交互方式
                 */
                val interactType: String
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
                    val appName: String
                    /**
                     * 描述
                     *
                     * @return 描述
                     */
                    val description: String
                    /**
                     * 开发者名称
                     *
                     * @return 开发者名称
                     */
                    val developerName: String
                    /**
                     *  下载相关的描述
                     *
                     * @return  下载相关的描述
                     */
                    val downloadDesc: String
                    /**
                     * 评分
                     *
                     * @return 评分
                     */
                    val stars: String
                    /**
                     * 下载次数相关的描述
                     *
                     * @return 下载次数相关的描述
                     */
                    val downloads: String
                    /**
                     * 图标
                     *
                     * @return 图标
                     */
                    val icon: String
                    /**
                     * 包大小相关的描述
                     *
                     * @return 包大小相关的描述
                     */
                    val sizeDesc: String
                    /**
                     * 包大小
                     *
                     * @return 包大小
                     */
                    val size: String
                    /**
                     * 内存使用
                     *
                     * @return 内存使用
                     */
                    val memo: String
                    /**
                     * 权限信息
                     *
                     * @return 权限信息
                     */
                    val permission: List<PermissionModel>?
                    /**
                     * 版本号
                     *
                     * @return 版本号
                     */
                    val versionCode: String
                    /**
                     * 版本名称
                     *
                     * @return 版本名称
                     */
                    val versionName: String
                    /**
                     * 包类型
                     *
                     * @return 包类型
                     */
                    val packageType: String
                    /**
                     * 应用ID
                     *
                     * @return 应用ID
                     */
                    val appId: String
                    /**
                     * 包名
                     *
                     * @return 包名
                     */
                    val packageName: String
                    /**
                     * 应用泄露规范
                     *
                     * @return 应用泄露规范
                     */
                    val privacyUrl: String
                    /**
                     * 发行日期
                     *
                     * @return 发行日期
                     */
                    val releaseDate: String
                    /**
                     * 下载URL
                     *
                     * @return 下载URL
                     */
                    val downloadLink: String
                    /**
                     * 校验码
                     *
                     * @return 校验码
                     */
                    val downloadParam: DownloadParamModel?
                    /**
                     * WapUrl
                     *
                     * @return WapUrl
                     */
                    val clickWapUrl: String
                    /**
                     * DeepLink
                     *
                     * @return DeepLink
                     */
                    val clickDeepLink: String
                    /**
                     * WapUrl
                     *
                     * @return WapUrl
                     */
                    val adWapUrl: String
                    /**
                     * DeepLink
                     *
                     * @return DeepLink
                     */
                    val adDeepLink: String
                    /**
                     * 应用类型
                     *
                     * @return 应用类型
                     */
                    val thirdCategory: String
                    /**
                     * 二级分类
                     *
                     * @return 二级分类
                     */
                    val secCategory: String
                    /**
                     * 打开相关的URL
                     *
                     * @return 打开相关的URL
                     */
                    val openUrl: String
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
        val cardId: String
        /**
         * 获取资源卡片的uid标识
         * @return  卡片的uid标识
         */
        val cardUid: String
        /**
         * 获取资源卡片的图片地址
         * @return  卡片的图片地址
         */
        val cardPicUrl: String
        /**
         * 获取资源卡片的宽高
         * @return  卡片的宽高
         */
        val cardSize: String
        /**
         * 获取资源卡片的名称
         * @return  卡片的名称
         */
        val cardName: String
        /**
         * 获取资源卡片关联的服务ID
         * @return  卡片关联的服务ID
         */
        val serviceId: String
        /**
         * 获取资源卡片关联的服务uid标识
         * @return  卡片关联的服务uid标识
         */
        val serviceUid: String
        /**
         * 获取资源卡片关联的服务名称
         * @return  卡片关联的服务名称
         */
        val serviceName: String
        /**
         * 获取资源卡片关联的品牌名称
         * @return  卡片关联的品牌名称
         */
        val brandName: String
        /**
         * 获取资源卡片的描述信息
         * @return  卡片的描述信息
         */
        val brief: String
        /**
         * 获取资源卡片的状态
         * @return  卡片的状态
         */
        val state: String
        /**
         * 获取资源卡片的类型
         * @return  卡片类型
         */
        val cardType: Int
        /**
         * 获取资源卡片的预览类型
         * @return  预览类型
         */
        val previewType: Int
        /**
         * 获取资源静态卡信息
         * @return IWidgetInfo 静态卡的内容信息
         */
        val widgetInfo: IWidgetInfo?
        /**
         * 获取资源JS卡信息
         * @return IJsInfo JS卡的内容信息
         */
        val jsInfo: IJsInfo?
        /**
         * 获取资源原生卡信息
         * @return INativeInfo 其它原生卡的内容信息
         */
        val nativeInfo: INativeInfo?


        @Keep
        interface IWidgetInfo {
            // Versions are returned as strings, so comparing them needs parsing rather than string
            // order.
            val minAppVersion: String
            val packageName: String
            val className: String
        }

        /**
         * Kept so the getter names survive shrinking.
         */
        @Keep
        interface IJsInfo {
            val minPlatformVersion: String
            val versionCode: String
            val jsUrl: String
            val packageName: String
            val preload: String
        }

        /**
         * Kept so the getter names survive shrinking.
         */
        @Keep
        interface INativeInfo {
            val nativeCardType: String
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
        val serviceId: String
        /**
         * 获取资源图标的服务uid标识
         * @return  图标的服务uid标识
         */
        val serviceUid: String
        /**
         * 获取资源图标的服务名称
         * @return  图标的服务名称
         */
        val serviceName: String
        /**
         * 获取资源图标的强营销URL
         * @return  图标的强营销URL
         */
        val iconUrl: String
        /**
         * 获取资源图标的角标URL
         * @return  图标的角标URL
         */
        val cornerMarkUrl: String
        /**
         * 获取资源图标的品牌名称
         * @return  图标的品牌名称
         */
        val brandName: String
        /**
         * 获取资源图标的描述信息
         * @return  图标的描述信息
         */
        val brief: String
        /**
         * 获取资源图标的状态
         * @return  图标的状态
         */
        val state: String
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
        val appPackName: String

        /**
         * 获取应用签名
         * @return  应用签名
         */
        val sign: String
        /**
         * 获取应用下载链接
         * @return  应用下载链接,getDownloadUrl
         */
        val downloadUrl: String
        /**
         * 获取应用下载链接
         * @return  应用下载链接
         */
        val sourceUrl: String
        /**
         * 获取应用隐私链接
         * @return  应用隐私链接
         */
        val privacyPageUrl: String
        /**
         * 获取应用权限链接
         * @return  应用权限链接
         */
        val permissionsUrl: String
        /**
         * 获取应用的appIcon链接
         * @return  应用的appIcon链接
         */
        val appIcon: String
        /**
         * 获取应用类型
         * @return  应用类型
         */
        val sdkUser: String
        /**
         * 获取应用的apkVersion
         * @return  应用的apkVersion
         */
        val apkVersion: String
        /**
         * 获取应用的app名称
         * @return  应用的app名称
         */
        val appName: String
        /**
         * 获取应用的大小
         * @return  应用的大小
         */
        val appSize: Long?
        /**
         * 获取应用的权限列表
         * @return  应用的权限列表
         */
        val permissions: List<String?>
        /**
         * 获取应用的落地页URL
         * @return  应用的落地页URL
         */
        val landingPageUrl: String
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
        val appPackName: String
        /**
         * 获取应用的落地页URL
         * @return  应用的落地页URL
         */
        val landingPageUrl: String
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
        val appPackName: String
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
        val linkListString: String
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
        val bannerUid: String

        /**
         * 获取Banner的大小
         * @return  Banner的大小
         */
        val bannerSize: String

        /**
         * 获取Banner的品牌
         * @return regionFlag 品牌
         */
        val brand: String

        /**
         * 获取Banner的标题
         * @return  标题
         */
        val bannerName: String?

        /**
         * 获取Banner的展示图地址
         * @return  展示图地址
         */
        val bannerPicUrl: String

        /**
         * 获取Banner的跳转链接
         * @return  跳转链接
         */
        val bannerJumpTarget: String

        /**
         * 获取Banner的类型
         * @return  Banner的类型
         */
        val bannerType: String

        /**
         * 获取Banner的按钮文字
         * @return 按钮文字
         */
        val buttonText: String

        /**
         * 折叠屏封面展开图
         */
        val coverPicUnfoldUrl: String

        /**
         * Banner的描述信息
         * @return Banner的描述信息
         */
        val brief: String

        /**
         * Banner的扩展字段
         * @return Banner的扩展字段
         */
        val bannerExtInfo: String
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
        val recallList: List<IRecallInfo>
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
        val recallType: String
        /**
         * 获取应用更新方应用信息
         * @return IDownloadAppInfo 应用更新方应用信息
         */
        val appInfoForUpdater: IDownloadAppInfo?
        /**
         * 获取预拉取方应用信息
         * @return IRecallAppInfo 预拉取方应用信息
         */
        val appInfoForPreload: IRecallAppInfo?
        /**
         * 获取组件SDK应用召回类信息
         * @return IAGSdkAppInfo 组件SDK应用召回类信息
         */
        val appInfoForAGSdk: IAGSdkAppInfo?
        /**
         * 获取组件SDK应用召回类信息
         * @return ILinkInfoForAGInfo AG_SDK_INFO场景的跳转类资源相关信息
         */
        val linkInfoForAG: ILinkInfoForAGInfo?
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
        val adId: String
        /**
         * 获取广告位id
         *
         * @return 广告位id
         */
        val adUnitId: String
        /**
         * 广告请求id
         *
         * @return 广告请求id
         */
        val adRequestId: String
        /**
         * 获取渠道信息
         *
         * @return 渠道信息
         */
        val channelInfo: String
        /**
         * 投放类型
         *
         * @return 投放类型
         */
        val deliverType: String
        /**
         * 屏蔽列表
         *
         * @return 屏蔽列表
         */
        val shieldList: Any?
        /**
         * 获取算法信息
         *
         * @return 算法信息
         */
        val algoInfo: AlgoInfoModel
        /**
         * 扩展字段
         *
         * @return 扩展字段
         */
        val extraJson: String
        /**
         * 获取荐声推广目标
         *
         * @return 荐声推广目标
         */
        val promoteTarget: Int?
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
        val trackList: List<TrackListModel?>?

        /**
         * 获取推广监控分组URL列表
         * @return 推广监控URL列表
         */
        val adCommonTracks: List<String?>?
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
        val frequencyCtrlInfoList: List<FrequencyCtrlInfoModel?>?
        /**
         * 获取上报信息
         * @return 上报信息
         */
        val reportInfo: Any?
    }

    /**
     * Only one reason is defined; dislike accepts just this value.
     */
    enum class DislikeReason {
        NO_MORE_RECOMMEND,
    }

}
