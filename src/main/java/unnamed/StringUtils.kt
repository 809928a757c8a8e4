package unnamed

/**
 * String checks shared by the framework and HOS helpers.
 */
object StringUtils {
    @JvmStatic
    fun isBlank(str: CharSequence?): Boolean = str.isNullOrBlank()

    @JvmStatic
    fun isNull(str: String?): Boolean = str == null

    /**
     * A blank path, or one that climbs out of its folder with a ".." segment, is not checked.
     */
    @JvmStatic
    fun isInvalidPath(path: String?): Boolean =
        path.isNullOrBlank() || path.split('/', '\\').any { it == ".." }
}
