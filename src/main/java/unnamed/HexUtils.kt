package unnamed

/**
 * Hex text of byte arrays.
 */
object HexUtils {
    /** Two lower-case hex digits per byte. */
    @JvmStatic
    fun byteArray2HexStr(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
