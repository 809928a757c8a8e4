/*
 * Describes a type that is both a Java type and a RecommendCardListSource, exposing nullability,
 * its declaring classifier, generic parameters and a CellBase classifier.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType as ClassifierBase
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifier
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType as TypeParameterRef

public interface TypeDescriptor2 : ClassifierBase, RecommendCardListSource {
    public fun isNullable():Boolean;
    public val declaration: JavaClassifier

    /**
     * 获取该类型中的泛型参数
     */
    public val parameters: List<TypeParameterRef>
    public val classifier: CellBase
}
