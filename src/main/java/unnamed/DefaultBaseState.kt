/*
 * An open BaseState subclass with no body of its own.
 */
package unnamed

public open class DefaultBaseState : BaseState()
