package unnamed

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * View model that turns each dispatched action into a new state through [reduce] and publishes it.
 */
abstract class BaseViewModel<S : UiState, A : UiIntent>(initialState: S) : ViewModel() {

    private val state = MutableLiveData(initialState)

    /**
     * Volatile, so currentState sees the newest state on any thread before a post lands.
     */
    @Volatile
    private var current: S = initialState

    fun stateLiveData(): LiveData<S> = state

    fun currentState(): S = current

    /**
     * May be called from any thread: off the main thread the new state is posted to observers.
     */
    fun dispatch(action: A) {
        current = reduce(action)
        // postValue may drop intermediate values; observers then see only the latest posted state.
        if (Looper.myLooper() == Looper.getMainLooper()) state.value = current else state.postValue(current)
    }

    protected abstract fun reduce(viewAction: A): S
}
