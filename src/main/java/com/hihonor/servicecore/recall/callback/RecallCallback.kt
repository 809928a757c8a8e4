/*
 * Callback contract for recall outcomes: app start, recall result, dialog clicks and dialog
 * display.
 */
package com.hihonor.servicecore.recall.callback

interface RecallCallback {

    fun onStartApp(code: Int, message: String?)

    fun onRecall(code: Int, message: String?)

    fun onDialogClick(position: String)

    fun onAlertDialog()
}
