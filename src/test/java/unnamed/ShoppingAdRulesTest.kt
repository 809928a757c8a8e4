package unnamed

import com.hihonor.servicecore.utils.SPUtils
import com.hihonor.servicerecommend.start.Start
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The shopping card's ad rules from the cloud configuration: the request interval and the max shows. */
@RunWith(RobolectricTestRunner::class)
// Own sandbox: the cloud address the rules' configuration comes through is read once per class loader.
@Config(instrumentedPackages = ["com.hihonor.cloudserver"])
class ShoppingAdRulesTest {
    private lateinit var rules: ConfigRepository

    @Before
    fun setUp() {
        AppContainer.init(Start.boot())
        // The rules read only the configuration; the card repository is not reached.
        val cards = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShoppingCardRepository::class.java)) { _, m, _ ->
            error("not used: ${m.name}")
        } as ShoppingCardRepository
        rules = ConfigRepository(Start.app, cards)
    }

    @Test
    fun adsAreRequestedAgainOnlyAfterTheConfiguredInterval() {
        // With a 30-second interval, ads are due again once the stored request time is more than
        // 30 000 ms old.
        ConfigCache.updateConfigs(mapOf("ad_request_interval_sec" to "30"))
        // The request time the widget stored survives a restart.
        SPUtils.save(Start.app, "shoppingAd", "shop_tb_request_time_key", System.currentTimeMillis() - 20_000)
        // 20 s since the last request is inside the 30 s interval, so the data still counts as
        // valid.
        assertTrue(rules.isTBDataValid())
        // 40 s back is past the 30 s interval, so the data is no longer valid and ads are
        // requested again.
        rules.setLastRequestTime(System.currentTimeMillis() - 40_000)
        assertFalse(rules.isTBDataValid())
    }

    @Test
    fun maxShowsComesFromTheConfigurationElseTwo() {
        // "x" is no number, so the fallback of 2 applies.
        ConfigCache.updateConfigs(mapOf("ad_max_show_count" to "x"))
        assertEquals(2, rules.getMaxShowCount())
        ConfigCache.updateConfigs(mapOf("ad_max_show_count" to "3"))
        assertEquals(3, rules.getMaxShowCount())
    }
}
