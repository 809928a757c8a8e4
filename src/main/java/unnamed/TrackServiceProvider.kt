/*
 * Gives the track manager: whatever AppContainer.apiService() returns at each call.
 */
package unnamed

object TrackServiceProvider {
    fun getTrackManager(): ApiService = AppContainer.apiService()
}
