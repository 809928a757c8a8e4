package unnamed

import retrofit2.Retrofit

/**
 * The app's Retrofit for its cloud; cloud services are created from it.
 */
class RequestDispatcher(val retrofit: Retrofit) {
    /**
     * Each call creates a new service proxy from the shared Retrofit.
     */
    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
