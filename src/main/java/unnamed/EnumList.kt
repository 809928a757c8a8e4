package unnamed

import kotlin.jvm.internal.markers.KMappedMarker as EnumMarker

/**
 * A list of enum constants that also carries EnumMarker.
 */
interface EnumList<E : Enum<E>> : EnumMarker, List<E>
