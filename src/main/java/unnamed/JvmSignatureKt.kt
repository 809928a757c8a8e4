package unnamed

/**
 * Builds the signature from the class's internal name and the given descriptor.
 */
fun SignatureBuildingComponents.toJvmSignature(classDescriptor: ClassDescriptor, jvmDescriptor: String): String {
    val jvmName = classDescriptor.internalName
    return signature(jvmName, jvmDescriptor)
}
