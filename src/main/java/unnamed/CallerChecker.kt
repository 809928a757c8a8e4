/*
 * Grants a content-provider call only when the calling package appears in a whitelist loaded from
 * an asset and its signature checks out against that entry.
 */
package unnamed

import android.content.ContentProvider

/**
 * Lets through only callers listed in the asset [WHITE_LIST] whose signature is listed with them.
 */
object CallerChecker {
    const val WHITE_LIST = "sr_caller_whitelist.json"

    val instance get() = this

    /**
     * Read once, on first use, and shared by every Checker that getChecker creates.
     */
    private val whiteList by lazy { WhiteOrderUtils.getWhiteList(WHITE_LIST) }

    fun getChecker() = Checker(whiteList)

    class Checker(private val whiteList: Map<String, WhiteOrder>) {
        fun check(provider: ContentProvider): CheckResult {
            val caller = provider.callingPackage
            val sign = WhiteOrderUtils.getAppSignature(provider.context, caller)
            // An unlisted caller passes null here, so its outcome rests on checkSignByWhiteOrder.
            return if (WhiteOrderUtils.checkSignByWhiteOrder(whiteList[caller], sign)) {
                CheckResult(BundleResults.CODE_OK, "success")
            } else {
                CheckResult(BundleResults.CODE_ERROR, "caller $caller is not allowed")
            }
        }
    }

    class CheckResult(val code: Int, val message: String) {
        fun isAllowed() = code == BundleResults.CODE_OK
    }
}
