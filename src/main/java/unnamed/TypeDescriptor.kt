package unnamed

/**
 * A closed set of descriptors: a primitive, an object named by its internal name, or an array that
 * wraps another descriptor.
 */
sealed class TypeDescriptor {
    /**
     * A primitive type descriptor.
     */
    class PrimitiveType(val kind: TypeKind) : TypeDescriptor()

    /**
     * A class or interface object type descriptor, identified by its internal name.
     */
    class ObjectType(val internalName: String) : TypeDescriptor()

    /**
     * An array type descriptor with its element type.
     */
    class ArrayType(val elementType: TypeDescriptor) : TypeDescriptor()

    /**
     * The string form comes from TypeDescriptorPrinter.
     */
    override fun toString() = TypeDescriptorPrinter.print(this)

    /**
     * Shared instances, one per primitive kind.
     */
    companion object {
        val booleanType = PrimitiveType(TypeKind.BOOLEAN)
        val charType = PrimitiveType(TypeKind.CHAR)
        val byteType = PrimitiveType(TypeKind.BYTE)
        val shortType = PrimitiveType(TypeKind.SHORT)
        val intType = PrimitiveType(TypeKind.INT)
        val floatType = PrimitiveType(TypeKind.FLOAT)
        val longType = PrimitiveType(TypeKind.LONG)
        val doubleType = PrimitiveType(TypeKind.DOUBLE)
    }
}
