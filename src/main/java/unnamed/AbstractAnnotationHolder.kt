/*
 * Joins ThrowableCallback's base behaviour to the AnnotationHolder contract and leaves the rest
 * abstract.
 */
package unnamed

abstract class AbstractAnnotationHolder: ThrowableCallback(), AnnotationHolder
