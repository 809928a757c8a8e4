/*
 * Converts a list of links into abilities and tries them in list order, stopping at the first
 * success. Earlier links are therefore the preferred target and later ones act as fallbacks. Both
 * public methods share linksToAbilities as their first step. That step drops links the factory
 * cannot convert and, when filtering is requested, links whose verification fails.
 * doExecuteJumpAbility performs the jumps, while doVerityJumpAbility only runs verification. No
 * state is kept between calls.
 */
package com.hihonor.smartservice.utils.link

import android.content.Context
import com.hihonor.servicecore.utils.Logger
import com.hihonor.smartservice.utils.link.config.Const
import com.hihonor.smartservice.utils.link.contract.ICommonLink
import com.hihonor.smartservice.utils.link.model.JumpLinkResult
import com.hihonor.smartservice.utils.link.model.VerifyLinkResult

/**
 * 跳转服务启动管理器
 */
object JumpStarterManager {
    private const val TAG = "JumpStarterManager"

    /**
     * Link list to ability list.
     *
     * @param context Context
     * @param links List<ICommonLink>
     * @param isFilter Boolean
     * @return List<IJumpLinkAbility>
     */
    private fun linksToAbilities(
        context: Context,
        links: List<ICommonLink>,
        isFilter: Boolean = false
    ): List<IJumpLinkAbility> {
        val jumpAbilityList: MutableList<IJumpLinkAbility> = ArrayList<IJumpLinkAbility>()
        for (link in links) {
            var ability = AbilityConvertFactory.instance.linkConvertAbility(link)
            Logger.i("$TAG->linksToAbilities->linkType:${link.linkType},ability is null:${ability == null}")
            // Verification runs for every converted link even when isFilter is false. In that case
            // its result is used only for this check.
            val isSuccess =
                ability?.verifyJumpAbility(context)?.isSuccess == true
            // With filtering on, a link is dropped when its ability is null or its verify result
            // is not successful. For example, three links where the second fails verification
            // leave two abilities.
            if (isFilter && !isSuccess) {
                ability = null
            }
            ability?.let { jumpAbilityList.add(it) }
        }
        Logger.i("$TAG->linksToAbilities->links:${links.size},jumpAbilityList:${jumpAbilityList.size}")
        return jumpAbilityList
    }

    /**
     * Execute jump a link, degrade when the abnormal fails
     *
     * @param context Context
     * @param links List<ICommonLink>
     *
     * @return JumpLinkResult
     */
    fun doExecuteJumpAbility(
        context: Context,
        links: List<ICommonLink>,
        isJudge: Boolean = false
    ): JumpLinkResult {
        // isJudge is passed as the filter flag, so with isJudge true only abilities that already
        // passed verification are jumped to.
        val jumpAbilityList: List<IJumpLinkAbility> = linksToAbilities(context, links, isJudge)
        // The list is empty when links is empty, when no link converts, or when filtering removes
        // all of them. Every one of these cases reports JUMP_LINKS_HAS_ERROR.
        if (jumpAbilityList.isEmpty()) {
            val result = JumpLinkResult(Const.ErrorCode.JUMP_LINKS_HAS_ERROR, null, "links parse has error")
            Logger.e("$TAG->doExecuteJump->code:${result.code},message:${result.message}")
            return result
        }
        var result: JumpLinkResult? = null
        // The first successful result is returned. If every ability fails, the result of the last
        // one is kept. For example, failures with codes 201 then 200 return 200.
        for (ability in jumpAbilityList) {
            result = ability.doJumpAbility(context)
            Logger.i("$TAG->doExecuteJump->code:${result?.code},message:${result?.message}")
            if (result?.isSuccess == true) {
                break
            }
        }
        if (result == null) {
            result = JumpLinkResult(Const.ErrorCode.CODE_UNKNOWN_ERROR, null, "return unknown error")
            Logger.e("$TAG->doExecuteJump->code:${result.code},message:${result.message}")
        }
        return result
    }

    /**
     * Verify whether the link to jump can be successful.
     *
     * @param context Context
     * @param links List<ICommonLink>
     *
     * @return VerifyLinkResult
     */
    fun doVerityJumpAbility(context: Context, links: List<ICommonLink>): VerifyLinkResult {
        // No filter is applied here, so every convertible link is kept and tried in order until
        // one verifies.
        val jumpAbilityList: List<IJumpLinkAbility> = linksToAbilities(context, links)
        if (jumpAbilityList.isEmpty()) {
            val result = VerifyLinkResult(Const.ErrorCode.JUMP_LINKS_HAS_ERROR, "links parse has error")
            Logger.e("$TAG->doExecuteJump->code:${result.code},message:${result.message}")
            return result
        }
        var result: VerifyLinkResult? = null
        for (ability in jumpAbilityList) {
            result = ability.verifyJumpAbility(context)
            Logger.i("$TAG->doExecuteJump->code:${result.code},message:${result.message}")
            // If no ability verifies, the VerifyLinkResult of the last ability tried is returned.
            if (result.isSuccess) {
                break
            }
        }
        if (result == null) {
            result = VerifyLinkResult(Const.ErrorCode.CODE_UNKNOWN_ERROR, "return unknown error")
            Logger.e("$TAG->doExecuteJump->code:${result.code},message:${result.message}")
        }
        return result
    }
}
