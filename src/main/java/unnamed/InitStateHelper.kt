package unnamed

/** The outcome of the app's first data set-up. */
object InitStateHelper {
    /** Set up only when both the location and the device certificate chain were obtained. */
    fun getInitState(isLocationSuccess: Boolean, isCertSuccess: Boolean): Boolean = isLocationSuccess && isCertSuccess
}
