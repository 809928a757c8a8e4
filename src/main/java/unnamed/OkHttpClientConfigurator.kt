package unnamed

import okhttp3.OkHttpClient

/**
 * Hook on the OkHttp builder that Glide loads images with. It hands the builder back unchanged for
 * the caller to instrument and build; image loading adds no settings of its own.
 */
class OkHttpClientConfigurator private constructor() {
    /**
     * Returns the very builder it was given, not a copy.
     */
    fun configure(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder

    companion object {
        /**
         * JvmField lets Java read INSTANCE as a static field; the private constructor keeps it the
         * only instance.
         */
        @JvmField
        val INSTANCE = OkHttpClientConfigurator()
    }
}
