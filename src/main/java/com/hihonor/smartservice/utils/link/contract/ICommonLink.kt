/*
 * Common base of every link kind, exposing only its integer type.
 */
package com.hihonor.smartservice.utils.link.contract

interface ICommonLink {
    /**
     * 依据LINK的形式不同，定义的Link形式
     */
    val linkType: Int
}
