package unnamed

import kotlin.jvm.internal.markers.KMappedMarker

/**
 * A list of enum constants that also carries KMappedMarker.
 */
interface EnumList<E : Enum<E>> : KMappedMarker, List<E>
