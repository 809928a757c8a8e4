/*
 * Default RecallCallback that only logs each event and its arguments through RecallLogger, so
 * subclasses override just the callbacks they act on.
 */
package com.hihonor.servicecore.recall.callback

import unnamed.RecallLogger

/**
 * Abstract even though every method has a body, so it has to be subclassed to be used.
 */
abstract class RecallLogResult : RecallCallback {
    override fun onStartApp(code: Int, message: String?) {
        RecallLogger.info("onRecall,code:$code,message:$message")
    }

    override fun onRecall(code: Int, message: String?) {
        RecallLogger.info("onRecall,code:$code,message:$message")
    }

    override fun onDialogClick(position: String) {
        RecallLogger.info("onClick,position:$position")
    }

    override fun onAlertDialog() {
        RecallLogger.info("onAlertDialog")
    }

}
