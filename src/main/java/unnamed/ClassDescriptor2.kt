package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaModifierListOwner as CallableDescriptor2
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaNamedElement as ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName as ItemKey
import kotlin.reflect.jvm.internal.impl.name.Name as ItemValue
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType as ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind as ClassSource
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass as NestedClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation as AnnotationDescriptor

/**
 * Read-only description of a class: its modifiers, supertypes, members, nested classes, sealed
 * subclasses and optional companion.
 */
interface ClassDescriptor2 : CallableDescriptor2, ClassifierDescriptor, RecommendCardListSource {
    val isInline: Boolean
    val isValue: Boolean
    val isFun: Boolean
    val source: ItemKey
    val typeParameters: Collection<ItemValue>

    val supers: Collection<ClassDescriptor>

    val properties: Collection<TypeDescriptor2>

    val constructors: Collection<ShopCellState>

    val sealedSubclasses: Collection<ClassDescriptor>

    val isData: Boolean
    val isInner: Boolean
    val companionObject: ClassDescriptor2?

    val visibility: ClassSource
    val nestedClasses: Collection<NestedClassDescriptor>
    val isSealed: Boolean
    val annotations: Collection<AnnotationDescriptor>
}
