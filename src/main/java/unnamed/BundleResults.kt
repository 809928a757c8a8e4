package unnamed

import android.os.Bundle

/**
 * Result bundles of the app's content providers: "code" and "message".
 */
object BundleResults {
    /**
     * CallerChecker treats only 200 as allowed; every other code is a refusal.
     */
    const val CODE_OK = 200
    const val CODE_ERROR = 104

    fun withError(bundle: Bundle, code: Int, message: String): Bundle = bundle.putCodeAndMessage(code, message)

    fun fromCheckResult(result: CallerChecker.CheckResult): Bundle = Bundle().putCodeAndMessage(result.code, result.message)
}
