/*
 * A static entry point, callable from Java through @JvmStatic, that forwards the special-type
 * check to SpecialTypes.
 */
package unnamed

object TypeCheckUtils {
    @JvmStatic
    fun isSpecialType(type: KotlinType): Boolean {
        return SpecialTypes.isSpecialType(type)
    }
}
