package unnamed

data class MuidContent(
    val muid: String,
    val uuidType: Int
) {
    /**
     * Produces the same text as the generated data-class toString: muid first, then uuidType.
     */
    override fun toString(): String = "MuidContent(muid=$muid, uuidType=$uuidType)"
}
