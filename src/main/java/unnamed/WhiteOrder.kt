package unnamed

/**
 * A package allowed to call the app, with the signatures (SHA-256, hex) it may carry.
 */
data class WhiteOrder(val pkgName: String, val signs: List<String>?)
