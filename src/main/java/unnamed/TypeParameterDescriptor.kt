/*
 * Describes a Java classifier that also exposes its upper-bound types.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifier
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType

interface TypeParameterDescriptor : JavaClassifier {
    val upperBounds: Collection<JavaClassifierType>
}
