package unnamed

/**
 * String checks shared by the framework and HOS helpers.
 */
object StringUtils {
    /**
     * True for null, empty or whitespace-only text.
     */
    @JvmStatic
    fun isBlank(str: CharSequence?): Boolean = str.isNullOrBlank()

    /**
     * Only null; an empty string is not null.
     */
    @JvmStatic
    fun isNull(str: String?): Boolean = str == null

    /**
     * A path from the scan-install list is invalid when it is blank or no longer exists.
     */
    @JvmStatic
    fun isInvalidPath(path: String?): Boolean = path.isNullOrBlank() || !java.io.File(path).exists()
}
