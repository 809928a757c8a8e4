package com.hihonor.servicecore.utils

/**
 * Button callbacks of the dialogs that [DialogUtils] shows.
 */
interface DialogListener {
    /**
     * Two-button dialog: the positive button calls performClick, the negative one performCancel.
     */
    interface YesNoDialogClickListener {
        /**
         * Implementers supply both calls; neither has a default body.
         */
        fun performClick()

        fun performCancel()
    }

    /**
     * One-button dialog.
     */
    interface ConfirmDialogClickListener {
        fun performClick()
    }
}
