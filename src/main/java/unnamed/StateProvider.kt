/*
 * Reports whether a component is active, visible and enabled, and maps highlight and disabled
 * flags to integer states.
 */
package unnamed

import androidx.lifecycle.LiveData

interface StateProvider {
    fun isActive(): Boolean

    fun resolveState(isHighlighted: Boolean): Int

    fun resolveStateWith(isHighlighted: Boolean, isDisabled: Boolean): Int

    fun isVisible(): Boolean

    fun isEnabled(): Boolean

    fun getVisibleLiveData(): LiveData<Boolean>
}
