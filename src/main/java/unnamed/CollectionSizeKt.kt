/*
 * Gives the arity as the size of the MemberCallable's parameterTypes.
 */
package unnamed

public inline val MemberCallable<*>.arity: Int get() {
  return parameterTypes.size
}
