/*
 * Holds a settable integer state and a current TokenTarget.
 */
package unnamed

public interface TokenSlot {

    public fun setState(newState: Int)

    public fun setTarget(newTarget: TokenTarget<*>)

    public val state: Int

    public val currentTarget: TokenTarget<*>
}
