// Stand-in for the vendor OAID SDK: the device's open advertising id, random per device and kept until reset.
package unnamed

import android.content.Context
import java.util.UUID

class DeviceOaidSource(private val context: Context) : OAIDApi {
    override suspend fun fetchOaId(): OAIDApi.OAIDResult {
        val prefs = context.getSharedPreferences("vendor_oaid", Context.MODE_PRIVATE)
        val id = prefs.getString("oaid", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("oaid", it).apply()
        }
        return OAIDApi.OAIDResult(id, false)
    }
}
