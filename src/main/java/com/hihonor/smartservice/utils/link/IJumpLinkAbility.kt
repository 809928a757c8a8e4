package com.hihonor.smartservice.utils.link

import android.content.Context
import com.hihonor.smartservice.utils.link.model.JumpLinkResult
import com.hihonor.smartservice.utils.link.model.VerifyLinkResult

/**
 * Implementations are created by AbilityConvertFactory from a single link; verify reports whether
 * doJumpAbility can be expected to work.
 */
interface IJumpLinkAbility {
    /**
     * Execute jump link ability
     *
     * @param context Context
     * @return JumpLinkResult
     */
    fun doJumpAbility(context: Context): JumpLinkResult

    /**
     * Verify jump link ability
     *
     * @param context Context
     * @return VerifyLinkResult
     */
    fun verifyJumpAbility(context: Context): VerifyLinkResult
}
