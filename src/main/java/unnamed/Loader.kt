package unnamed

import android.content.Context
import com.hihonor.smartservice.utils.link.contract.ICommonLink
import com.hihonor.smartservice.utils.link.model.JumpLinkResult
import com.hihonor.smartservice.utils.link.model.VerifyLinkResult

/**
 * Opens a service page from a list of candidate links, or checks whether one can be opened.
 */
interface Loader {
    /**
     * The links are candidates; the result reports how opening went.
     */
    fun startServicesPage(context: Context, links: List<ICommonLink>, needFilter: Boolean): JumpLinkResult

    /**
     * Checks only whether a page can be opened; nothing is started.
     */
    fun checkSupportStartPage(context: Context, links: List<ICommonLink>): VerifyLinkResult
}
