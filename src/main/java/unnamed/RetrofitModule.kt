package unnamed

import com.hihonor.servicecore.grs.domain.model.GrsRequestInfo
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.getCountry
import com.hihonor.smartservice.utils.EV
import com.hihonor.smartservice.utils.getApplication
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The OkHttp clients and the Retrofit of the app's cloud. The cloud's address is the mock address
 * setting (smartService.address) when set, else the one GRS resolves.
 */
class RetrofitModule {
    fun provideOkHttpBuilder(vararg interceptors: Interceptor): OkHttpClient.Builder =
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .apply { interceptors.forEach { addInterceptor(it) } }

    fun provideOkHttpClient(vararg interceptors: Interceptor): OkHttpClient = provideOkHttpBuilder(*interceptors).build()

    fun provideRequestDispatcher(builder: OkHttpClient.Builder): RequestDispatcher = RequestDispatcher(
        Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(builder.build())
            .addConverterFactory(MoshiConverterFactory.create(MoshiUtils.moshiBuild))
            .build()
    )

    /** With no address known yet (offline on the first start), the calls fail as offline. */
    fun baseUrl(): String {
        val url = EV.ifEmpty {
            GrsManager(getApplication(), APP_NAME).resolveUrl(GrsRequestInfo(APP_NAME, SERVICE_NAME, "ROOT", getCountry())) ?: NO_ADDRESS
        }
        return if (url.endsWith("/")) url else "$url/"
    }

    companion object {
        private const val TIMEOUT_SECONDS = 10L
        private const val APP_NAME = "servicerecommend"
        private const val SERVICE_NAME = "com.hihonor.smartservice"
        // A reserved name that never resolves (RFC 6761).
        private const val NO_ADDRESS = "https://cloud.invalid/"
    }
}

object OkHttpBuilderFactory {
    @JvmStatic
    fun provide(module: RetrofitModule, vararg interceptors: Interceptor) = module.provideOkHttpBuilder(*interceptors)
}

object OkHttpClientFactory {
    @JvmStatic
    fun provide(module: RetrofitModule, vararg interceptors: Interceptor) = module.provideOkHttpClient(*interceptors)
}

object RequestDispatcherFactory {
    @JvmStatic
    fun provide(module: RetrofitModule, builder: OkHttpClient.Builder) = module.provideRequestDispatcher(builder)
}
