/*
 * Binds click handlers onto RemoteViews for the ids of a widget card, choosing a
 * WidgetRemoteActions binder for each id. setExceptionClickListener picks the binder from a
 * numeric target type. setClickListener picks it from an action string, and for jump-style actions
 * it first turns the source data into a JumpInfo through buildJumpInfo. buildJumpInfo reads the
 * app id and name from game or ad data, reads the link, channel, extra and page fields from ad
 * data only, and packs them with the serialized source data and its source type.
 */
package unnamed

import android.content.Context
import android.widget.RemoteViews

import com.hihonor.smartservice.biz.game.data.bean.AdSourceData
import com.hihonor.smartservice.biz.game.data.bean.GameSourceData
import com.hihonor.smartservice.biz.game.data.bean.base.IGameSourceData
import com.hihonor.smartservice.biz.game.presentation.ui.model.JumpInfo
import com.hihonor.smartservice.biz.game.presentation.ui.model.TrackInfo

fun setExceptionClickListener(
    context: Context, cardType: Int, remoteViews: RemoteViews, ids: IntArray, targetType: Int
) {
    // Types 1 and 2 share the broadcast-update binder; any value outside 0 to 3 binds nothing,
    // leaving the views without handlers.
    when (targetType) {
        0 -> {
            ids.forEach { id ->
                WidgetRemoteActions.bindTryClick(remoteViews, context, cardType, id)
            }
        }

        1, 2 -> {
            ids.forEach { id ->
                WidgetRemoteActions.bindBroadcastUpdateClick(remoteViews, context, cardType, id)
            }
        }

        3 -> {
            ids.forEach { id ->
                WidgetRemoteActions.bindSwitchClick(remoteViews, context, cardType, id)
            }
        }
    }
}

fun setClickListener(
    context: Context,
    cardType: Int,
    remoteViews: RemoteViews,
    ids: IntArray,
    sourceData: IGameSourceData<*>?,
    curPosition: Int,
    action: String,
    reportSourceType: Int?
) {
    // The same action is applied to every id, so each id gets the same binder and, for jump
    // actions, an equal JumpInfo.
    ids.forEach { id ->
        when (action) {
            "click_switch" -> {
                WidgetRemoteActions.bindSwitchClick(remoteViews, context, cardType, id)
            }

            "click_big_img" -> {
                sourceData?.also {
                    // Big-image and start-immediately clicks report position 0 and slot 1; when
                    // sourceData is null only this id is skipped and the loop goes on.
                    val jumpInfo = buildJumpInfo(it, 0, 1, reportSourceType)
                    WidgetRemoteActions.bindBigImageClick(remoteViews, context, cardType, id, jumpInfo)
                }
            }

            "click_start_immediately" -> {
                sourceData?.also {
                    val jumpInfo = buildJumpInfo(it, 0, 1, reportSourceType)
                    WidgetRemoteActions.bindStartImmediatelyClick(remoteViews, context, cardType, id, jumpInfo)
                }
            }

            "click_from_more" -> {
                WidgetRemoteActions.bindMoreClick(remoteViews, context, cardType, id)
            }

            "click_game_jump" -> {
                // Without source data the remaining widgets are left untouched
                sourceData ?: return

                // Only a reportSourceType of exactly 2 gives slot 2; null, 0 or 3 all give 1.
                val position = if (reportSourceType == 2) {
                    2
                } else {
                    1
                }
                val jumpInfo = buildJumpInfo(sourceData, curPosition, position, reportSourceType)


                WidgetRemoteActions.bindGameJumpClick(remoteViews, context, cardType, id, jumpInfo)
            }

            else -> {}
        }
    }
}

fun buildJumpInfo(
    sourceData: IGameSourceData<*>, curPosition: Int, position: Int?, reportSourceType: Int?
): JumpInfo {
    var appId: String? = null
    var appName: String? = null
    var linkInfo: String = ""
    var longPageCode: String = ""
    var channelInfo: String = ""
    var extraJson: String = ""

    // Any other IGameSourceData subtype leaves appId and appName null and all four strings empty.
    when (sourceData) {
        is GameSourceData -> {
            appId = sourceData.data?.iconInfo?.iconBaseInfo?.serviceId
            appName = sourceData.data?.iconInfo?.presentInfo?.serviceName
        }

        is AdSourceData -> {
            appId = sourceData.data?.iconInfo?.serviceId
            appName = sourceData.data?.iconInfo?.serviceName
            linkInfo = sourceData.data?.linkInfoForAGInfo?.linkListString ?: ""
            channelInfo = sourceData.data?.businessInfo?.channelInfo ?: ""
            extraJson = sourceData.data?.businessInfo?.extraJson ?: ""
            // Game data never sets link, page, channel or extra fields, so its JumpInfo carries
            // empty strings for all four.
            longPageCode = sourceData.data?.baseInfo?.relativeId ?: longPageCode
        }
    }

    return JumpInfo(
        trackInfo = TrackInfo(appId, appName), sourceData.toJsonString(), sourceData.sourceType(), curPosition, position, reportSourceType,linkInfo,longPageCode,channelInfo,extraJson
    )
}
