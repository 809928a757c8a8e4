/*
 * Maps true to SWITCH_STATE_ON and false to SWITCH_STATE_OFF.
 */
@file:JvmName("SwitchesUtilsKt")

package com.hihonor.smartservice.utils.switches

fun  Boolean.toSwitchStateState(): Int {
    return if(this){
        SwitchesUtils.SWITCH_STATE_ON
    } else {
        SwitchesUtils.SWITCH_STATE_OFF
    }
}
