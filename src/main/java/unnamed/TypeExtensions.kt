/*
 * Turns any reflective Type, including parameterized ones, into its raw Class using Moshi.
 */
package unnamed

import com.squareup.moshi.Types
import java.lang.reflect.Type

fun Type.toRawClass(): Class<*> {
    return Types.getRawType(this)
}
