/*
 * Turns a link object into a runnable jump ability by finding which of four link sub-interfaces it
 * implements, looking up the ability class registered for that interface, and building that class
 * by reflection with the link as its only constructor argument. The only state is the shared lazy
 * `instance` and the lazily built class map. Callers get either a new ability or null. They never
 * get an exception, because every reflection failure is caught and logged.
 */
package com.hihonor.smartservice.utils.link

import com.hihonor.servicecore.utils.Logger
import com.hihonor.smartservice.utils.link.contract.ICommonLink
import com.hihonor.smartservice.utils.link.contract.sub.IH5Link
import com.hihonor.smartservice.utils.link.contract.sub.INativeLink
import com.hihonor.smartservice.utils.link.contract.sub.IQuickAppLink
import com.hihonor.smartservice.utils.link.contract.sub.ISDKLink
import com.hihonor.smartservice.utils.link.subdivide.BH5LinkAbility
import com.hihonor.smartservice.utils.link.subdivide.BNativeLinkAbility
import com.hihonor.smartservice.utils.link.subdivide.BQuickAppLinkAbility
import com.hihonor.smartservice.utils.link.subdivide.BSDKLinkAbility

class AbilityConvertFactory {

    companion object {
        private const val TAG = "CPServiceManager"

        val instance: AbilityConvertFactory by lazy {
            AbilityConvertFactory()
        }
    }

    /**
     * Get the link sub interface implemented by the link.
     *
     * @param link ICommonLink
     * @return the matching sub interface, or null if none matches
     */
    private fun getLinkInterface(link: ICommonLink): Class<out ICommonLink>? {
        // The checks run in this order, so a link that implements more than one sub-interface
        // resolves to the first one listed. A link that implements none yields null, and
        // linkConvertAbility then returns null without trying reflection.
        val linkInterface: Class<out ICommonLink>? = when (link) {
            is IH5Link -> IH5Link::class.java
            is INativeLink -> INativeLink::class.java
            is IQuickAppLink -> IQuickAppLink::class.java
            is ISDKLink -> ISDKLink::class.java
            else -> null
        }
        return linkInterface
    }

    /**
     * Link convert ability
     *
     * @param link ICommonLink
     * @return IJumpLinkAbility?
     */
    fun linkConvertAbility(link: ICommonLink): IJumpLinkAbility? {
        val linkInterface = getLinkInterface(link)
        val abilityClass = linkClassMapper[linkInterface]
        var ability: IJumpLinkAbility? = null
        if (abilityClass != null && linkInterface != null) {
            try {
                // The ability class must declare a constructor whose parameter type is exactly the
                // sub-interface, not the concrete link class. If it does not,
                // getDeclaredConstructor throws and the catch below leaves the result null.
                val constructor =
                    abilityClass.getDeclaredConstructor(linkInterface)
                // Lets a constructor that is not public still be invoked.
                constructor.isAccessible = true
                ability = constructor.newInstance(link)
            } catch (t: Throwable) {
                Logger.i("$TAG->linkConvertAbility->has Throwable:${t.message}")
                Logger.e(TAG, t)
            }
        }
        return ability
    }

    /**
     * Holds one entry per branch in getLinkInterface. A new link kind needs both a branch there
     * and an entry here, or it can never be converted.
     */
    private val linkClassMapper: HashMap<Class<out ICommonLink>, Class<out IJumpLinkAbility>> by lazy() {
        HashMap<Class<out ICommonLink>, Class<out IJumpLinkAbility>>().apply {
            this[IH5Link::class.java] = BH5LinkAbility::class.java
            this[INativeLink::class.java] = BNativeLinkAbility::class.java
            this[IQuickAppLink::class.java] = BQuickAppLinkAbility::class.java
            this[ISDKLink::class.java] = BSDKLinkAbility::class.java
        }
    }
}
