/*
 * A marker interface that adds no members to ContextHolder.
 */
package unnamed

interface TypedContextHolder : ContextHolder
