/*
 * Public entry points for recalling an app by package name. recallAppByPkg reports
 * RECALL_FAIL_PARAM for a null package or RECALL_FAIL_PACKAGE_INSTALLED when the package is
 * already installed, in both cases synchronously through the callback. Otherwise it stores the
 * callback in RecallManager and runs RecallLauncher.startRecall on AsyncExecutor. The two
 * recallServiceCardCenter overloads fix the package and differ only in their default dialog type.
 * destroy releases RecallLauncher and then RecallManager.
 */
package com.hihonor.servicecore.recall

import android.app.Activity
import android.content.Context
import com.hihonor.servicecore.recall.anno.DIALOG_ACTIVITY
import com.hihonor.servicecore.recall.anno.DIALOG_NORMAL
import com.hihonor.servicecore.recall.anno.DialogType
import com.hihonor.servicecore.recall.anno.RECALL_FAIL_PACKAGE_INSTALLED
import com.hihonor.servicecore.recall.anno.RECALL_FAIL_PARAM
import com.hihonor.servicecore.recall.anno.RECALL_SCENE_TYPE_NORMAL
import com.hihonor.servicecore.recall.anno.RecallPackages
import com.hihonor.servicecore.recall.anno.RecallScene
import com.hihonor.servicecore.recall.callback.RecallCallback
import unnamed.AsyncExecutor
import unnamed.RecallLauncher
import unnamed.RecallLogger
import unnamed.RecallManager
import unnamed.RecallUtils

/**
 * Releases the launcher before tearing down the manager, which holds the stored callback.
 */
fun destroy() {
    RecallLauncher.release()
    RecallManager.onDestroy()
}

/**
 * Starts the recall flow for the given package.
 * The callback is told when the package is missing or the app is already installed.
 */
@JvmOverloads
fun Context.recallAppByPkg(
    pkg: String?,
    callback: RecallCallback?,
    @RecallScene scene: String? = RECALL_SCENE_TYPE_NORMAL,
    @DialogType dialogType: String = DIALOG_ACTIVITY
) {
    // A null callback means this failure, like the installed case below, is silently dropped.
    if (pkg == null) {
        callback?.onRecall(RECALL_FAIL_PARAM, "param error")
        return
    }
    RecallLogger.debug("recallAppByPkg: $pkg")
    // The install check runs on the caller's thread, so an installed app never reaches the
    // executor or replaces the stored callback.
    if (RecallUtils.isAppInstalled(this, pkg)) {
        RecallLogger.debug("app is installed")
        callback?.onRecall(RECALL_FAIL_PACKAGE_INSTALLED, "app is installed")
        return
    }
    // The callback must be stored before the async launch so that results produced by the launcher
    // have somewhere to go.
    RecallManager.setCallback(callback)
    // The receiver Context is captured by the lambda and used on the executor's thread.
    AsyncExecutor.execute { RecallLauncher.startRecall(this, pkg, scene, dialogType) }
}

@JvmOverloads
fun Context.recallServiceCardCenter(
    callback: RecallCallback?,
    @RecallScene scene: String = RECALL_SCENE_TYPE_NORMAL,
    @DialogType dialogType: String = DIALOG_ACTIVITY
) {
    // With a plain Context the default dialog type is DIALOG_ACTIVITY, which hosts the dialog in
    // its own activity.
    this.recallAppByPkg(RecallPackages.SERVICE_CARD_CENTER, callback, scene, dialogType)
}

@JvmOverloads
fun Activity.recallServiceCardCenter(
    callback: RecallCallback?,
    @RecallScene scene: String = RECALL_SCENE_TYPE_NORMAL,
    @DialogType dialogType: String = DIALOG_NORMAL
) {
    // Kotlin picks this more specific overload when the receiver is statically an Activity, so the
    // default becomes DIALOG_NORMAL.
    this.recallAppByPkg(RecallPackages.SERVICE_CARD_CENTER, callback, scene, dialogType)
}

/**
 * 系统是否Ready
 */
fun isSystemRecallReady() = RecallManager.isSystemRecallReady()
