/*
 * Builds the CardApi implementation from a caller-supplied Retrofit instance and its
 * configuration.
 */
package unnamed

import retrofit2.Retrofit

class CardContentServiceFactory {
    fun createService(retrofit: Retrofit): CardApi {
        return retrofit.create(CardApi::class.java)
    }
}
