package unnamed

data class MuidContent(
    val muid: String,
    val type: Int
) {
    /**
     * Produces the same text as the generated data-class toString: muid first, then type.
     */
    override fun toString(): String = "MuidContent(muid=$muid, type=$type)"
}
