package unnamed

import java.lang.reflect.Type

/**
 * Strips type arguments, so a parameterized type maps to its raw class.
 */
fun Type.toRawClass(): Class<*> {
    return TypeUtils.getRawType(this)
}
