/*
 * One test builds the cloud's Retrofit stack straight from RetrofitModule, on an app with no cloud
 * address set or cached. With no address to resolve, the base URL falls back to the reserved
 * cloud.invalid host, so a card request throws IOException.
 */
package unnamed

import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.smartservice.base.data.network.model.requset.AggBizParamRequest
import com.hihonor.smartservice.utils.setApplication
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The first start offline: no cloud address is set, cached or reachable, so the cloud's calls fail as offline. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["isolated.OfflineFirstStartTest"])
class OfflineFirstStartTest {
    @Test
    fun withNoAddressTheCloudCallsFailAsOffline() {
        val app = RuntimeEnvironment.getApplication()
        // Only the two globals that RetrofitModule's address lookup reads are set, with no full
        // boot.
        serviceCoreGlobalContext = app
        setApplication(app)
        val module = RetrofitModule()
        // The builder from OkHttpBuilderFactory carries no interceptors.
        val cards = RequestDispatcherFactory.provide(module, OkHttpBuilderFactory.provide(module)).create(CardApi::class.java)
        // runBlocking lets the suspend call's IOException reach assertThrows.
        assertThrows(IOException::class.java) { runBlocking { cards.getCommonCardContents("miniGameCardV1Content", AggBizParamRequest()) } }
    }
}
