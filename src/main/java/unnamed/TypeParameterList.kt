package unnamed

/** Type of CallableSignature.typeParameters; no file calls a member of it. */
interface TypeParameterList
