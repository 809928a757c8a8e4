package com.hihonor.smartservice.biz.game.data.bean.base

import android.os.Parcelable
import com.hihonor.smartservice.utils.link.contract.ICommonLink

internal abstract class BaseParams: Parcelable, ICommonLink {

    /**
     * Each params object serves as its own link, so commonLink always returns this.
     */
    final override val commonLink: ICommonLink
        get() {
            return this
        }
}
