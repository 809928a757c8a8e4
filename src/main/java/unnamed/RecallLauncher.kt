/*
 * Runs the recall flow for a package. startRecall resolves a recall path or a fallback package,
 * then either starts RecallDialogActivity or builds an AlertDialog on the calling Activity.
 * Confirming the dialog calls recallPackage, which queues a success toast 300 ms ahead, checks
 * installation on AsyncExecutor, and then either posts the target's launch intent 2500 ms later or
 * cancels the toast and shows a failure toast. Outcomes go to RecallManager as numeric codes. The
 * main-looper handler, the dialog reference and the dialogShowing flag are shared across calls.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hihonor.android.content.res.ResourcesEx
import com.hihonor.servicecore.recall.R
import com.hihonor.servicecore.recall.activity.RecallDialogActivity
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * Holds at most one recall dialog at a time. Delayed toasts and launches go through the
 * main-looper handler.
 */
object RecallLauncher {
    /**
     * Main-looper handler, so delayed toasts and launches run on the main thread; release() clears
     * every pending post at once.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set to true only after show() succeeds, and back to false on dismiss or on any show failure.
     */
    private var dialogShowing: Boolean? = false
    /**
     * Last dialog built by showDialogOnUi, kept even when showing it failed.
     */
    var dialog: AlertDialog? = null

    fun startRecall(
        context: Context,
        pkg: String,
        appName: String?,
        dialogType: String
    ) {
        val recallPkg: String? = RecallAppHelper.getRecallPath(pkg)
        RecallLogger.d("showRecallDialog: " + pkg + ",path:" + recallPkg)
        // A null or blank path falls back to the fallback package; if that is null too, code 5003
        // is reported and nothing is shown.
        if (recallPkg.isNullOrBlank()) {
            val path1 = RecallPackageUtils.getFallbackPackage(context, pkg)
            if (path1 != null) {
                showRecallDialogOrActivity(context, pkg, path1, appName, dialogType)
                return
            }
            RecallLogger.d("recall fail:is not recall app! path is null")
            RecallManager.onRecall(
                5003,
                "app not support!"
            )
            return
        } else {
            showRecallDialogOrActivity(context, pkg, recallPkg, appName, dialogType)
        }
    }

    private fun showRecallDialogOrActivity(
        activity: Context,
        pkg: String,
        path: String,
        appName: String?,
        dialogType: String?
    ) {
        // A non-Activity context cannot host the AlertDialog, so it goes to the activity-based
        // dialog, as does an explicit dialog_activity type.
        if ((activity !is Activity) || (dialogType == "dialog_activity")) {
            RecallDialogActivity.startRecallDialog(activity, pkg, path, appName)
        } else {
            RecallLogger.d("showRecallDialogWithPath, show dialog")
            showRecallDialog(activity, pkg, path, appName)
        }
    }

    private fun showRecallDialog(activity: Activity, pkg: String, path: String, appName: String?) {
        val shortAppName = RecallAppHelper.getAppName(activity, pkg, path)
        val appMetaData = RecallPackageUtils.getAppMetaData(activity, path)
        // The app's metadata is looked up with appName as the key; missing metadata or a missing
        // key falls back to RecallAppHelper's generated text.
        var dialogContent: String? =
            if (appMetaData != null) appMetaData.getString(
                appName
            ) else null
        if (dialogContent == null) {
            dialogContent = RecallAppHelper.getRecallText(activity, pkg, appName, shortAppName)
        }
        // Copied into a val so the UI-thread lambda captures a fixed value.
        val currDialogContent: String? = dialogContent
        val dialogView: View = LayoutInflater.from(activity)
            .inflate(R.layout.layout_recall_dialog, null)
        val imageView = dialogView.findViewById<ImageView>(R.id.recall_icon)
        // Runs at once if already on the UI thread, otherwise it is posted there.
        activity.runOnUiThread(Runnable {
            showDialogOnUi(
                dialogView,
                currDialogContent,
                activity,
                path,
                imageView,
                pkg,
                shortAppName
            )
        })
    }

    private fun showDialogOnUi(
        view: View,
        content: String?,
        activity: Activity,
        path: String,
        imageView: ImageView,
        pkg: String,
        shortAppName: String
    ) {
        // Any exception while filling the text or loading the icon is treated as a dead activity:
        // code 5000 is reported and no dialog is built.
        try {
            val textView = view.findViewById<HwTextView>(R.id.recall_context)
            textView.setText(content)
            val optimizationIcon = ResourcesEx.getOptimizationIcon(
                activity.getResources(),
                RecallPackageUtils.getIconPath(activity, path)
            )
            Glide.with(activity).load(optimizationIcon).apply(
                RequestOptions().placeholder(R.drawable.down_recall_icon_shape)
                    .error(R.drawable.down_page3_appicon_error)
            ).into(imageView)
        } catch (e: Exception) {
            RecallLogger.e("load image fail activity is dead")
            dialogShowing = false
            RecallManager.onRecall(
                5000,
                "show dialog error, activity is dead"
            )
            return
        }
        // raw theme resource id for the dialog
        val builder = AlertDialog.Builder(activity, 33948078)
            .setView(view)
            .setCancelable(false)
            .setPositiveButton(
                R.string.base_dialog_positive_ok
            ) { dialog, which ->
                RecallManager.onDialogClick("dialog_recall")
                // AlertDialog buttons dismiss the dialog after this handler, which fires the
                // dismiss listener and resets dialogShowing.
                recallPackage(
                    activity,
                    pkg,
                    path,
                    shortAppName,
                    "dialog_normal"
                )
            }
            .setNegativeButton(R.string.app_download_dialog_dismiss_button) { dialog, which ->
                RecallLogger.i("showRecallDialog performCancel")
                // Reports the cancel under the dialog_cancel tag and lets the button's own
                // dismissal close the dialog.
                reportUserCancel("dialog_cancel")
            }
        val newDialog = builder.create()
        // The dialog is not cancelable, so back is handled here: on key release a showing dialog
        // reports a cancel and is dismissed, and that release is consumed whether or not it was
        // showing.
        newDialog.setOnKeyListener { dia: DialogInterface?, keyCode: Int, event: KeyEvent ->
            RecallLogger.i("dialog key listener,code: " + keyCode + ",event " + event.getAction())
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
                if ((dia as AlertDialog).isShowing()) {
                    reportUserCancel("keycode_recall")
                    dia.dismiss()
                }
                return@setOnKeyListener true
            }
            false
        }
        // Fires only on cancel(); dismiss() calls elsewhere do not reach it.
        newDialog.setOnCancelListener { _: DialogInterface? ->
            RecallLogger.i("dialog cancel")
            reportUserCancel("outside_recall")
        }
        // Every dismissal path (buttons, back key, closeRecall) comes through here.
        newDialog.setOnDismissListener { _: DialogInterface? ->
            RecallLogger.i("showRecallDialog dismiss")
            dialogShowing = false
        }
        // Showing onto a destroyed activity is skipped and reported as 5000, but the dialog is
        // still stored below.
        if (activity.isDestroyed()) {
            RecallLogger.i("showRecallDialog fail is dead")
            dialogShowing = false
            RecallManager.onRecall(
                5000,
                "show dialog error, activity is dead"
            )
        } else {
            val showDialog = showDialogSafely(newDialog)
            if (showDialog) {
                RecallManager.onAlertDialog()
                RecallLogger.i("showRecallDialog success")
            }
        }
        // Kept even if show failed. closeRecall checks isShowing before reporting a
        // cancel.
        dialog = newDialog
    }

    /**
     * A cancel is reported only when the stored dialog is showing; the reference is cleared either
     * way.
     */
    fun closeRecall(position: String) {
        if (dialog != null && dialog!!.isShowing()) {
            reportUserCancel(position)
            dialogShowing = false
            dialog!!.dismiss()
        }
        dialog = null
    }

    /** Drops the pending toasts and launch steps, and the dialog. */
    fun release() {
        // A null token removes every queued callback, including the 300 ms toast and the 2500 ms
        // launch.
        handler.removeCallbacksAndMessages(null)
        // Only drops the reference; a dialog still on screen is not dismissed here.
        dialog = null
    }

    /**
     * Only BadTokenException, raised when the window token is gone, is caught; other exceptions
     * reach the caller.
     */
    private fun showDialogSafely(dialog: Dialog): Boolean {
        try {
            dialog.show()
            dialogShowing = true
            return true
        } catch (e: WindowManager.BadTokenException) {
            RecallLogger.i("showRecallDialog fail is dead")
            dialogShowing = false
            RecallManager.onRecall(
                5000,
                "show dialog error, activity is dead"
            )
            return false
        }
    }

    /**
     * Two reports in order: the click position, then code 5005.
     */
    fun reportUserCancel(position: String) {
        RecallManager.onDialogClick(position)
        RecallManager.onRecall(5005, "user cancel")
    }

    fun recallPackage(
        context: Activity,
        pkg: String,
        path: String,
        appName: String,
        dialogType: String
    ) {
        RecallLogger.d("recallPkg,path:$path")
        val delayRunnable = Runnable {
            showSuccessToast(context, appName, dialogType)
        }
        // The success toast is queued first; the failure path removes it from the handler before
        // showing its own toast.
        handler.postDelayed(delayRunnable, 300)
        AsyncExecutor.execute {
            // Runs on AsyncExecutor, off the main thread.
            val isSuccess = RecallPackageUtils.isAppInstalled(path)
            if (dialogType == "dialog_activity") {
                context.finishAndRemoveTask()
            }
            if (isSuccess) {
                // The launch uses pkg, not the resolved path.
                launchTargetApp(context, pkg)
                return@execute
            }
            // Second chance for a supported path: a fallback package that differs from the path
            // and is installed still launches pkg.
            if (RecallAppHelper.isSupported(path)) {
                val fallbackPkg = RecallPackageUtils.getFallbackPackage(context, pkg)
                if (fallbackPkg != null && fallbackPkg != path
                    && RecallPackageUtils.isAppInstalled(fallbackPkg)
                ) {
                    launchTargetApp(context, pkg)
                    return@execute
                }
            }
            // Every other case ends here: code 5001 and a failure toast on the UI thread.
            RecallLogger.e("recall invoke error: " + "framework return false")
            RecallManager.onRecall(
                5001,
                "framework method fail"
            )
            context.runOnUiThread(Runnable {
                showDelayedToast(delayRunnable, context, appName)
            })
        }
    }

    private fun showDelayedToast(delayRunnable: Runnable, activity: Activity, appName: String) {
        handler.removeCallbacks(delayRunnable)
        val text = RecallAppHelper.getRecallToastText(activity, appName)
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }

    private fun showSuccessToast(
        activity: Activity,
        appName: String,
        dialogType: String
    ) {
        val success = activity.getString(R.string.recall_dialog_success)
        // The success string is formatted with appName as its argument.
        val text = String.format(success, appName)
        RecallLogger.d("start delayToast")
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
        // A dialog_activity host is finished once the success toast shows.
        if (dialogType == "dialog_activity") {
            activity.finishAndRemoveTask()
        }
    }

    private fun launchTargetApp(activity: Activity, path: String) {
        // Success (0) is reported before the launch intent is even looked up; the start itself is
        // reported separately through onStartApp.
        RecallManager.onRecall(0, "success")
        RecallLogger.i("onRecallSuccess")
        val application = activity.application
        val intent = application.packageManager.getLaunchIntentForPackage(path)
        if (intent != null) {
            // Only this package gets a from_tag extra, built as recall_ followed by the caller's
            // package name.
            if (path == "com.hihonor.servicecenter") {
                intent.putExtra("from_tag", "recall_" + activity.packageName)
                RecallLogger.i("add intent recall_" + activity.packageName)
            }
            // Started 2500 ms later from the application context, so it does not depend on the
            // calling activity; release() cancels it.
            handler.postDelayed(Runnable {
                startRecallIntent(application, intent)
            }, 2500)
        } else {
            // No launch intent for the package reports 5101.
            RecallManager.onStartApp(
                5101,
                "no class"
            )
        }
    }

    private fun startRecallIntent(application: Application, intent: Intent) {
        // ActivityNotFoundException reports 5101, and any other exception reports 5102.
        try {
            application.startActivity(intent)
            RecallManager.onStartApp(0, "success")
            RecallLogger.i("startActivity success")
        } catch (e: ActivityNotFoundException) {
            RecallLogger.e("start activity error: " + e.message)
            RecallManager.onStartApp(
                5101,
                "no class"
            )
        } catch (e: Exception) {
            RecallLogger.e("recall invoke error: " + e.message)
            RecallManager.onStartApp(
                5102,
                "unKnow error"
            )
        }
    }
}
