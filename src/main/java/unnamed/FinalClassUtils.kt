package unnamed

/**
 * Uses identity comparison: true only for FINAL modality when the kind is not ENUM_CLASS.
 */
fun ClassDeclaration.isFinalNonEnumClass(): Boolean {
    return modality === DeclarationModality.FINAL && kind !== DeclarationKind.ENUM_CLASS
}
