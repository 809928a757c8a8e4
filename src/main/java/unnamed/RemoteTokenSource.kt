package unnamed

import com.hihonor.servicecore.token.data.network.model.TokenRequest
import com.hihonor.servicecore.utils.encrypt.HuksUtils
import retrofit2.Retrofit

/**
 * Logs the device in to the cloud with its attested key and gets a token. [callingClient] picks
 * the device keys: 2 gallery, 3 HOS, 4 smart service, other intelligent service.
 */
class RemoteTokenSource(private val callingClient: Int, retrofit: Retrofit) : AsyncValueProvider {
    private val api = retrofit.create(TokenApi::class.java)

    override suspend fun awaitValue(): CertData? {
        // Each client has its own ECC alias for the certificate chain and RSA alias for the public
        // key. Any other value uses the last pair.
        val (certAlias, rsaAlias) = when (callingClient) {
            2 -> "alias_service_gallery_honor_ecc" to "alias_service_gallery_honor_rsa"
            3 -> "alias_hos_honor_ecc" to "alias_hos_honor_rsa"
            4 -> "alias_smart_service_honor_ecc" to "alias_smart_service_honor_rsa"
            else -> "alias_intelligent_honor_ecc" to "alias_intelligent_honor_rsa"
        }
        val request = TokenRequest(
            cerChain = HuksUtils.generateCertChain(certAlias),
            pubKey = HuksUtils.generatePublicKey(rsaAlias),
        )
        val response = api.loginDeviceAndUser(request)
        // Only code "1" counts as success. Any other code returns null without reading data.
        if (response.code != "1") return null
        // The token fills both the first and third fields of CertData.
        return response.data.let { CertData(it.token, it.randomKey, it.token) }
    }
}
