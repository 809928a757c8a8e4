package com.hihonor.servicecore.recall.anno

// when recall dialog cancel
const val POSITION_DIALOG_CANCEL = "dialog_cancel"

// when recall dialog OK
const val POSITION_DIALOG_RECALL  = "dialog_recall"

// when event dispatched from keycode
const val POSITION_KEYCODE_CANCEL  = "keycode_recall"

// event happen when RecallUI cancelled outside
const val POSITION_OUTSIDE_CANCEL = "outside_recall"

/**
 * Values passed to closeRecall to say how the dialog was closed. The receiver and configuration
 * change both use POSITION_OUTSIDE_CANCEL.
 */
@androidx.annotation.StringDef(
    POSITION_DIALOG_CANCEL,
    POSITION_DIALOG_RECALL,
    POSITION_KEYCODE_CANCEL,
    POSITION_OUTSIDE_CANCEL
)
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.SOURCE)
annotation class RecallClickPosition
