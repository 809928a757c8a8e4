/*
 * Extension forms of BundleExtensions' helpers, so a Bundle calls them directly.
 */
package unnamed

import android.os.Bundle

fun Bundle.toHashMap(): HashMap<String, Any> = BundleExtensions.toHashMap(this)

fun Bundle.putCodeAndMessage(code: Int, message: String): Bundle =
    BundleExtensions.putCodeAndMessage(this, code, message)
