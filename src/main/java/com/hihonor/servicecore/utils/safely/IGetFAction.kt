package com.hihonor.servicecore.utils.safely

/**
 * One framework call in its two forms; [SafelyUtil] runs the one that fits the device.
 */
interface IGetFAction<T> {
    /** The call against the Honor framework. */
    fun onGetHonorF(): T

    /** The call against the older Hw framework, used on low magic versions. */
    fun onGetHwF(): T
}
