package unnamed

import com.hihonor.smartservice.biz.dailyvideo.data.database.VideoLocalEntity
import com.hihonor.smartservice.biz.dailyvideo.model.VideoItemEntity
import com.hihonor.smartservice.utils.application

/**
 * The preset videos of the card config asset (`presets`: contentId, title, deeplink, the drawable
 * name of its cover and whether it is the default one shown first).
 */
class VideoPresetRepositoryImpl {
    fun getPresetVideos(): List<VideoLocalEntity> {
        // No config, or no presets array: the result is an empty list.
        val presets = DailyVideoManager.dailyVideoConfig?.optJSONArray("presets") ?: return emptyList()
        // index keeps each preset's position in the array.
        return (0 until presets.length()).map { i ->
            val preset = presets.getJSONObject(i)
            // getIdentifier returns 0 for an unknown or empty name. That becomes a null cover, not
            // a broken resource id.
            val imageRes = application.resources.getIdentifier(preset.optString("image"), "drawable", application.packageName)
            VideoLocalEntity(
                preset.optString("contentId"),
                isCurrentShow = preset.optBoolean("isDefault"),
                videoItem = VideoItemEntity(
                    title = preset.optString("title"),
                    douYinImageResId = imageRes.takeIf { it != 0 },
                    deeplink = preset.optString("deeplink"),
                    index = i
                )
            )
        }
    }
}
