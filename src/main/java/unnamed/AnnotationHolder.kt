package unnamed

/** Supertype of AbstractAnnotationHolder; no file calls a member of it. */
interface AnnotationHolder
