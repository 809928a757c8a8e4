package unnamed

/**
 * A classifier with upper bounds, given as class descriptors.
 */
interface TypeParameterDescriptor : ClassifierDescriptor {
    val upperBounds: Collection<ClassDescriptor>
}
