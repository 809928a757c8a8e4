/*
 * Declares a read-only description of a class that joins the Java modifier and name contracts with
 * RecommendCardListSource. It adds Kotlin class flags, type parameters as names, supertypes,
 * properties, constructors, nested and sealed subclasses, and annotations. Every member is a val,
 * so implementations decide whether each value is stored or computed.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaModifierListOwner
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaNamedElement
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation

interface ClassDescriptor2 : JavaModifierListOwner, JavaNamedElement, RecommendCardListSource {
    val isInline: Boolean
    val isValue: Boolean
    val isFun: Boolean
    val source: FqName
    val typeParameters: Collection<Name>

    val supers: Collection<JavaClassifierType>

    val properties: Collection<TypeDescriptor2>

    val constructors: Collection<ShopCellState>

    val sealedSubclasses: Collection<JavaClassifierType>

    val isData: Boolean
    val isInner: Boolean
    /**
     * Typed as this same interface, so a companion is described by the same members; null is
     * allowed.
     */
    val companionObject: ClassDescriptor2?

    val visibility: LightClassOriginKind
    val nestedClasses: Collection<JavaClass>
    val isSealed: Boolean
    val annotations: Collection<JavaAnnotation>
}
