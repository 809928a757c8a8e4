package unnamed

import android.content.Context
import android.telephony.TelephonyManager
import com.hihonor.servicecore.utils.getCountry
import java.util.Locale

object CountryCodeResolver {
    /**
     * The country GRS serves: the SIM's country, else the locale's, as upper-case ISO code.
     */
    fun resolveCountryCode(context: Context): String {
        // No telephony service or no SIM gives an empty string, so the locale country is used.
        val sim = context.getSystemService(TelephonyManager::class.java)?.simCountryIso.orEmpty()
        return sim.ifBlank { getCountry() }.uppercase(Locale.ROOT)
    }
}
