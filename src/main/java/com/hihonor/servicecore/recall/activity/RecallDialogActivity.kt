/*
 * Shows the recall dialog from inside a dedicated activity. startRecallDialog packs the package,
 * path and scene into extras and launches the activity as a new task. In onCreate the window is
 * adjusted, then showDialog reads the extras back, shows RecallDialogFragment, tells RecallManager
 * the dialog is up and only then registers a receiver for close-system-dialog broadcasts. Home,
 * recent apps and configuration changes close the recall with POSITION_OUTSIDE_CANCEL. Launch or
 * show failures report RECALL_FAIL_VIEW through RecallManager, and the lifecycle overrides also
 * feed the tracing agent.
 */
package com.hihonor.servicecore.recall.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.hihonor.servicecore.recall.anno.POSITION_OUTSIDE_CANCEL
import com.hihonor.servicecore.recall.anno.RECALL_FAIL_VIEW
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import java.lang.ref.WeakReference
import unnamed.RecallDialogFragment
import unnamed.RecallLauncher
import unnamed.RecallLogger
import unnamed.RecallManager
import unnamed.RecallUtils

/**
 * 以Activity承载的召回弹框页面
 */
@NBSInstrumented
class RecallDialogActivity : FragmentActivity() {

    /**
     * Holds the launcher and the broadcast receiver so that callers need no instance of the
     * activity.
     */
    companion object {
        /**
         * 打开DialogActivity，展示弹框
         */
        fun startRecallDialog(context: Context, pkg: String, path: String, scene: String?) {
            // These keys must match the ones showDialog reads. A null scene is stored as-is.
            val bundle = Bundle().apply {
                putString("PKG", pkg)
                putString("PATH", path)
                putString("SCENE", scene)
            }

            val intent = Intent(context, RecallDialogActivity::class.java)
            // The context may be a non-Activity context, and starting an activity from such a
            // context without NEW_TASK throws. That exception lands in the generic catch below.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtras(bundle)
            // Both catches report the same RECALL_FAIL_VIEW code and differ only in the message
            // text.
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // show dialog fail
                RecallLogger.error("dialog alert fail: ${e.message}")
                RecallManager.onRecall(RECALL_FAIL_VIEW, "activity dialog start error")
            } catch (e: Exception) {
                // show dialog fail
                RecallLogger.error("dialog alert fail: ${e.message}")
                RecallManager.onRecall(RECALL_FAIL_VIEW, "activity dialog start error with exception")
            }
        }

        /**
         * 监听关闭系统对话框的广播
         */
        class CloseDialogReceiver(activity: RecallDialogActivity) : BroadcastReceiver() {
            // 创建一个弱引用，避免广播导致的内存泄漏问题
            private val activityRef = WeakReference<Activity>(activity)

            /**
             * Broadcasts with another action, or without a reason extra, are ignored.
             */
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                    val reason = intent.getStringExtra("reason") ?: return
                    // For the home key, only the recall is closed and the activity is left
                    // running.
                    if (reason == "homekey") {  // 监听Home键
                        RecallLogger.warn("click home key")
                        RecallLauncher.closeRecall(POSITION_OUTSIDE_CANCEL)
                    } else if (reason == "recentapps") { // 点击多任务键
                        RecallLogger.warn("click recent apps")
                        // For recent apps, the recall is closed and the activity finishes too. The
                        // weak reference yields null if the activity is already gone, so that
                        // finish is skipped.
                        RecallLauncher.closeRecall(POSITION_OUTSIDE_CANCEL)
                        // 关闭自身
                        activityRef.get()?.finish()
                    }
                }
            }
        }
    }

    /**
     * This stays null until a dialog has been shown successfully. onDestroy tolerates the failed
     * unregister in that case.
     */
    private var closeReceiver: CloseDialogReceiver? = null

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerCloseReceiver() {
        closeReceiver = CloseDialogReceiver(this)
        val intentFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        // 注册广播，Android 8.0需要对广播做适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The three-argument registerReceiver overload only exists from API 26, so older
            // releases use the two-argument form.
            this.registerReceiver(closeReceiver, intentFilter, Context.RECEIVER_VISIBLE_TO_INSTANT_APPS)
        } else {
            this.registerReceiver(closeReceiver, intentFilter)
        }
    }

    /**
     * Missing extras become null values that are passed straight to newInstance.
     */
    private fun showDialog() {
        // 弹出Dialog
        val argBundle = intent.extras
        val pkg = argBundle?.getString("PKG")
        val scene = argBundle?.getString("SCENE")
        val path = argBundle?.getString("PATH")
        try {
            RecallDialogFragment.newInstance(pkg, path, scene).show(supportFragmentManager, "recall")
            // This runs only after show() returns. The receiver is registered only on success, so
            // failed shows never leave a receiver behind.
            RecallManager.onAlertDialog()
            // register receiver when success
            registerCloseReceiver()
        } catch (e: Exception) {
            // show dialog fail
            RecallLogger.info("showDialog fail,message:${e.message}")
            // On failure the activity and its task are removed before the failure is reported.
            finishAndRemoveTask()
            RecallManager.onRecall(RECALL_FAIL_VIEW, "activity showDialog start error")
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        RecallLogger.info("RecallDialogActivity onConfigurationChanged:$newConfig")
        // The dialog is not rebuilt after a configuration change. The recall is closed as an
        // outside cancel and the activity ends.
        RecallLauncher.closeRecall(POSITION_OUTSIDE_CANCEL)
        finishAndRemoveTask()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(RecallDialogActivity::class.java.name)
        // Window features must be requested before super.onCreate and before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        RecallLogger.info("RecallDialogActivity onCreate")
        // Enable the notch
        val lp: WindowManager.LayoutParams = window.attributes
        // The short-edges cutout mode is applied only when SDK_INT is above P.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // window.attributes returns the window's live params, so lp and this call edit the same
        // object. Assigning it back below applies both edits.
        RecallUtils.applyWindowFlag(window.attributes, 1)
        window.attributes = lp
        startDialogFlow()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        RecallLogger.info("RecallDialogActivity onDestroy")
        try {
            // This throws when no receiver was ever registered (closeReceiver is null). The catch
            // turns that into a warning.
            unregisterReceiver(closeReceiver)
        } catch (e: Exception) {
            RecallLogger.warn("unregisterReceiver fail")
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        RecallLogger.info("RecallDialogActivity onPause")
    }

    private fun startDialogFlow() {
        showDialog()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Key handling is left entirely to the superclass, so back-key behaviour is the default.
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Each lifecycle override brackets its super call with the tracing agent's begin and end
        // hooks.
        NBSAppInstrumentation.activityRestartBeginIns(RecallDialogActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(RecallDialogActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(RecallDialogActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(RecallDialogActivity::class.java.name)
        super.onStop()
    }
}
