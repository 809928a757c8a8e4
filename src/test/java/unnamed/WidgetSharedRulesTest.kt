/*
 * setUp boots the app and registers it through setApplication and init. Exposure support is then
 * read as announced by the launcher and host as booted. For frequency control, the host component
 * is installed and sends its frequency-control data to the app, and FreqCtrlChecker then marks
 * which resources are limited.
 */
package unnamed

import com.hihonor.hos.api.global.HosGlobal
import com.hihonor.hosmananger.HosHostStandIn
import com.hihonor.servicerecommend.start.Start
import com.hihonor.smartservice.base.hos.FreqCtrFilterParam
import com.hihonor.smartservice.base.hos.FrequencyCtrlInfo
import com.hihonor.servicecore.utils.config.init
import com.hihonor.smartservice.utils.setApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rules the widgets share: exposure support announced by launcher and host, and the host's frequency control. */
@RunWith(RobolectricTestRunner::class)
class WidgetSharedRulesTest {
    @Before
    fun setUp() {
        setApplication(Start.boot())
        init(Start.app)
    }

    @Test
    fun exposureIsEnabledWhenLauncherAndHostSupportIt() {
        assertTrue(WidgetExposureChecker.isWidgetExposureEnabled())
    }

    @Test
    fun onlyResourcesWithATriggeredIdAreReported() {
        // HosGlobal must be initialised with the app before the host component is installed and
        // sends its data.
        HosGlobal.init(Start.app)
        HosHostStandIn.install(Start.app, HosHostStandIn.DEFAULT_DATA_DIR)
            .sendFrequencyControl(Start.app, "com.hihonor.servicerecommend.hos.frecontrol", "com.hihonor.id")
        val results = FreqCtrlChecker.check(listOf(
            FreqCtrFilterParam("limited", listOf(FrequencyCtrlInfo("fc-1", "1"))),
            FreqCtrFilterParam("free", listOf(FrequencyCtrlInfo("fc-2", "1"))),
        ))
        // trigger is compared with true, so a null trigger counts as not triggered; only "limited"
        // has a triggered id (fc-1).
        assertEquals(listOf("limited"), results.filter { it.trigger == true }.map { it.identifies })
    }
}
