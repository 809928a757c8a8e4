/*
 * A Java element that exposes annotation items, looks one up by its fully qualified name and tells
 * whether any exist.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
import kotlin.reflect.jvm.internal.impl.name.FqName

interface ServiceCollection : JavaElement {
    val items: Collection<JavaAnnotation>
    fun findItem(itemKey: FqName): JavaAnnotation?
    val hasItems: Boolean
}
