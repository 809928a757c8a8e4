/*
 * Holds a mutable result made of one Boolean trigger flag and six nullable string fields,
 * converted to and from JSON by a generated Moshi adapter under the annotated names.
 */
package com.hihonor.hos.provider.model

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class FreControlResult(
    @field:JsonName(name = "identifies")
    var identifies: String?,
    @field:JsonName(name = "trigger")
    var trigger: Boolean,
    @field:JsonName(name = "frequencyCtrlId")
    var frequencyCtrlId: String?,
    @field:JsonName(name = "frequencyCtrlFlag")
    var frequencyCtrlFlag: String?,
    @field:JsonName(name = "frequencyCtrlType")
    var frequencyCtrlType: String?,
    @field:JsonName(name = "uniqueId")
    var uniqueId: String?,
    @field:JsonName(name = "extra")
    var extra: String?
)
