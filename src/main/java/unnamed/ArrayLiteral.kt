/*
 * An array annotation argument; getChildren wraps each value through create and throws on a null
 * element.
 */
package unnamed

class ArrayLiteral(sig: ItemValue?, val values: Array<Any?>) : AnnotationArgument(sig), ArrayAnnotationArgument {
    override fun getChildren(): List<AnnotationArgument> {
        return values.map { create(it!!, null) }
    }
}
