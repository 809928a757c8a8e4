/*
 * Exposes one runtime annotation instance through the descriptor interface. The class reference
 * and containing class come from the annotation's type, and members are built reflectively by
 * calling each declared element method on the instance. Equality and hashing follow the instance's
 * identity, so two annotations with equal values are still different descriptors.
 */
package unnamed

/**
 * Wraps a specific annotation instance.
 */
class AnnotationDescriptor : AnnotationDescriptorBase, CellSource {
    val annotation: Annotation

    /** Creates a new descriptor for the given annotation. */
    constructor(annotation: Annotation) : super() {
        this.annotation = annotation
    }

    override val classReference: ClassReference
        get() = ClassReference(annotation.annotationClass.java)

    override val isNested: Boolean
        get() = false

    override val containingClass: OuterClass?
        get() = OuterClassResolver.resolve(annotation.annotationClass.java)

    override val members: Collection<CellBase>
        get () {
        // Reflection returns declared methods in no fixed order, so member order may differ
        // between runs; each element method takes no arguments.
        val methods = annotation.annotationClass.java.declaredMethods
        val result = ArrayList<CellBase>(methods.size)

        for (method in methods) {
            val value = method.invoke(annotation)
            result.add(
                AnnotationArgument.create(
                    value,
                    ItemValue.identifier(method.name)
                )
            )
        }

        return result
    }

    override fun equals(other: Any?): Boolean {
        // Reference comparison, not Annotation.equals, so this matches the identity hash below.
        return other is AnnotationDescriptor &&
            this.annotation === other.annotation
    }
    override fun hashCode(): Int {
        return System.identityHashCode(annotation)
    }
    override fun isCompiled(): Boolean {
        return false
    }
    override fun toString(): String {
        return AnnotationDescriptor::class.java.name + ": " +
            annotation.toString()
    }
}
