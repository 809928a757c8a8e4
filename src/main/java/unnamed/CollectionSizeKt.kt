package unnamed

/**
 * Returns the number of parameter types of this callable.
 */
public inline fun MemberCallable<*>.countItems(): Int {
  return parameterTypes.size
}
