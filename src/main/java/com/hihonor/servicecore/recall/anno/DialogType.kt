package com.hihonor.servicecore.recall.anno

// use this interface to display dialog page
const val DIALOG_ACTIVITY = "dialog_activity"
// use alert to display a dialog, Dialog inherits from Activity type context
const val DIALOG_NORMAL = "dialog_normal"

/**
 * Allowed values for the dialogType parameter of the recall entry points.
 */
@androidx.annotation.StringDef(
    DIALOG_ACTIVITY,
    DIALOG_NORMAL
)
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.SOURCE)
annotation class DialogType
