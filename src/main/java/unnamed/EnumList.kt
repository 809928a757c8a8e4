package unnamed

/**
 * A list of enum constants that also carries EnumMarker.
 */
interface EnumList<E : Enum<E>> : EnumMarker, List<E>
