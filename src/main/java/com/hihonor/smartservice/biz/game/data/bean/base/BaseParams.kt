/*
 * Base for parcelable parameter objects that also implement ICommonLink. commonLink returns the
 * object itself, typed as that interface.
 */
package com.hihonor.smartservice.biz.game.data.bean.base

import android.os.Parcelable
import com.hihonor.smartservice.utils.link.contract.ICommonLink

abstract class BaseParams: Parcelable, ICommonLink {

    val commonLink: ICommonLink
        get() {
            return this
        }
}
