/*
 * Loader that logs the link count of each call and passes page starts and support checks to
 * JumpStarterManager. It returns the manager's results unchanged.
 */
package unnamed

import android.content.Context
import com.hihonor.servicecore.utils.Logger
import com.hihonor.smartservice.utils.link.JumpStarterManager
import com.hihonor.smartservice.utils.link.contract.ICommonLink
import com.hihonor.smartservice.utils.link.model.JumpLinkResult
import com.hihonor.smartservice.utils.link.model.VerifyLinkResult

class ServiceStarterImpl(builder: ContextLoaderBuilder) : Loader {
    /**
     * needFilter is passed straight through, and the manager decides how filtering applies.
     */
    override fun startServicesPage(
        context: Context,
        links: List<ICommonLink>,
        needFilter: Boolean,
    ): JumpLinkResult {
        Logger.i("ServiceStarterApiImpl->doStartServicesPage->links size:${links.size},needFilter:$needFilter")
        return JumpStarterManager.doExecuteJumpAbility(context, links, needFilter)
    }

    /**
     * Returns the manager's verification result for the links without changing it.
     */
    override fun checkSupportStartPage(
        context: Context,
        links: List<ICommonLink>,
    ): VerifyLinkResult {
        Logger.i("ServiceStarterApiImpl->isSupportStartPage->links size:${links.size}")
        return JumpStarterManager.doVerityJumpAbility(context, links)
    }

    companion object
}
