package unnamed

import android.content.Intent
import android.os.Bundle
import com.hihonor.smartservice.biz.track.model.HaMapData
import com.hihonor.smartservice.biz.track.model.HosEventData

/**
 * The launch bundle of a jump activity: the analytics map ([HaMapData]) and the HOS event data
 * ([HosEventData]) of the launch. It is kept in the intent, so the track id read later from the
 * intent is the one the launch was reported with.
 */
object IntentDataExtractor {
    private const val KEY_LAUNCH_BUNDLE = "launch_track_bundle"
    private const val KEY_HA_MAP_DATA = "ha_map_data"
    private const val KEY_HOS_EVENT_DATA = "hos_event_data"

    val instance: IntentDataExtractor get() = this

    /** The intent's launch bundle, made by [fill] and stored in the intent the first time. */
    fun buildBundle(intent: Intent?, fill: (Bundle) -> Unit): Bundle =
        intent?.getBundleExtra(KEY_LAUNCH_BUNDLE) ?: Bundle().also {
            // fill runs only when the intent has no launch bundle yet; later calls return the
            // stored bundle, so the first launch's track data stays.
            fill(it)
            // With a null intent the bundle is built but not kept, so every call fills a new one.
            intent?.putExtra(KEY_LAUNCH_BUNDLE, it)
        }

    fun buildTrackBundle(intent: Intent?, fill: (Bundle) -> Unit) = buildBundle(intent, fill)

    fun putHaMapData(bundle: Bundle, data: HaMapData) = bundle.putParcelable(KEY_HA_MAP_DATA, data)

    fun addHaMapData(bundle: Bundle, data: HaMapData) = putHaMapData(bundle, data)

    fun putHosEventData(bundle: Bundle, data: HosEventData) = bundle.putParcelable(KEY_HOS_EVENT_DATA, data)

    fun addHosEventData(bundle: Bundle, data: HosEventData) = putHosEventData(bundle, data)

    /**
     * The untyped getParcelable is deprecated from API 33 but still reads the stored value; a
     * missing key or null bundle gives null.
     */
    @Suppress("DEPRECATION")
    fun extractMapData(bundle: Bundle?): HaMapData? = bundle?.getParcelable(KEY_HA_MAP_DATA)

    @Suppress("DEPRECATION")
    fun extractEventData(bundle: Bundle?): HosEventData? = bundle?.getParcelable(KEY_HOS_EVENT_DATA)

    /** The track id of the intent's launch bundle, null before the bundle is built. */
    fun extractSource(intent: Intent?): String? = extractMapData(intent?.getBundleExtra(KEY_LAUNCH_BUNDLE))?.trackId
}
