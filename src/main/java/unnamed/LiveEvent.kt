package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * What a view model hands its screen's notice view: the event code to show and the click listener.
 */
class LiveEvent<T> {
    private val data = MutableLiveData<T>()

    val clickListener = MutableLiveData<OnNoticeClickListener>()

    /**
     * Returns the same LiveData each call, so observers and posters share one instance.
     */
    fun eventData(): MutableLiveData<T> = data
}
