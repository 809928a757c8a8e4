package unnamed

/**
 * Whether a resource's click must go through the app download or recall page ([code]) and whether
 * the app it recalls is installed.
 */
data class CardRecallResult(val code: Int?, val installed: Boolean)
