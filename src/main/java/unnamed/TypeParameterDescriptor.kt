package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifier as ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType as ClassDescriptor

/**
 * A classifier with upper bounds, given as class descriptors.
 */
interface TypeParameterDescriptor : ClassifierDescriptor {
    val upperBounds: Collection<ClassDescriptor>
}
