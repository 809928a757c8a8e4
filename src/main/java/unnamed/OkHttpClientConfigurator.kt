package unnamed

import okhttp3.OkHttpClient

/**
 * Hook that adjusts the OkHttp builder the image loader uses; the app adds no options of its own.
 */
class OkHttpClientConfigurator private constructor() {
    fun configure(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder

    companion object {
        @JvmField
        val INSTANCE = OkHttpClientConfigurator()
    }
}
