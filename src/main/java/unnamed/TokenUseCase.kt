/*
 * Fetches a token from a remote source built from the calling client id and Retrofit. Its fields
 * are logged, and the outcome is wrapped as TokenResult.Success or Failure.
 */
package unnamed

import com.hihonor.servicecore.utils.LogUtils
import retrofit2.Retrofit

class TokenUseCase internal constructor(
    callingClient: Int,
    retrofit: Retrofit
) {
    private val remoteSource: RemoteTokenSource2 = RemoteTokenSource(callingClient, retrofit)

    // 远程获取token
    suspend fun getRemoteToken(): TokenResult {
        // A null value is turned into a thrown Throwable, so it ends as Failure just as an
        // exception from the fetch does.
        return kotlin.runCatching {
            remoteSource.awaitValue().also {
                LogUtils.d("RemoteToken Jwt remote token= %s", it?.jwt)
                LogUtils.d("RemoteToken remote randomKey= %s", it?.randomKey)
            } ?: throw Throwable("Empty data")
        }.fold(onSuccess = { TokenResult.Success(it) }, onFailure = { TokenResult.Failure(it) })
    }
}
