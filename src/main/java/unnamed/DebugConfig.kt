/*
 * Reads the DEBUG field from BuildConfig by reflection once, on first access of isDebug, and uses
 * that value as the strict-mode switch.
 */
package unnamed

import android.util.Log
import com.hihonor.servicerecommend.BuildConfig

object DebugConfig {

    val isDebug: Boolean by lazy {
        val value = DebugConfig["DEBUG"] ?: false
        // The field may hold a String or a Boolean, and a failed lookup gives false.
        if (value is String) value.toBoolean() else value as Boolean
    }

    /** StrictMode is turned on in debug builds. */
    object strictMode {
        fun isEnabled() = isDebug
    }

    private operator fun get(fieldName: String?): Any? = try {
        val clz = BuildConfig::class.java
        val field = clz.getField(fieldName.toString())
        val value = field[null]
        Log.d("BuildConfigEx", "getBuildConfigValue fieldName:$fieldName, value:$value")
        value
    } catch (e: Throwable) {
        Log.e("BuildConfigEx", e.message ?: "")
        null
    }

}
