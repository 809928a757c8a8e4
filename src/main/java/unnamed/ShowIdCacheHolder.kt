package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * The showId of the current display cycle, per card tag (see HosGlobal.getShowId).
 */
object ShowIdCacheHolder {
    /**
     * ConcurrentHashMap rejects null keys and values; each tag keeps one showId, and the last
     * write wins.
     */
    val showIdCache = ConcurrentHashMap<String, String>()
}
