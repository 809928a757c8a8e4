/*
 * Wraps a raw annotation value as a typed argument cell that carries an optional name, which
 * getName returns.
 */
package unnamed

import java.lang.annotation.Annotation

abstract class AnnotationArgument(private val name: Name?) : CellBase {
    override fun getName(): Name? = name

    companion object {
        fun create(value: Any, name: Name?): AnnotationArgument {
            // The enum check runs first; primitive arrays such as IntArray are not Array<*>, so
            // they fall through to LiteralValueArgument.
            return if (ReflectClassUtils.isEnumClass(value.javaClass)) EnumValueArgument(name, value as Enum<*>)
            else if (value is Annotation) AnnotationValueArgument(name, value)
            else if (value is Array<*>) ArrayValueArgument(name, value)
            else if (value is Class<*>) ClassValueArgument(name, value)
            else LiteralValueArgument(name, value)
        }
    }
}
