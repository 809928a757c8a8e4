/*
 * Builds a non-cancelable confirmation dialog from the pkg, path and scene arguments set by
 * newInstance, showing the app's text and icon. The positive button hands off to
 * RecallLauncher.recallPackage. The negative button, a back-key release and the cancel listener
 * each report a cancel to RecallLauncher.reportUserCancel with their own reason, then end the host
 * task. onCreateDialog substitutes a fixed default for each missing argument and assigns the built
 * dialog to RecallLauncher.dialog before returning it.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hihonor.android.content.res.ResourcesEx
import com.hihonor.servicecore.recall.R
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * 弹窗下载
 */
class RecallDialogFragment : DialogFragment() {

    override fun onStart() {
        // If the base onStart throws, the host activity is finished rather than letting the
        // exception propagate.
        try {
            super.onStart()
        } catch (e: Exception) {
            activity?.finish()
        }
    }

    companion object {
        /**
         * Null arguments are stored as null and replaced by defaults later in onCreateDialog.
         */
        fun newInstance(pkg: String?, path: String?, scene: String?): RecallDialogFragment {
            val fragment = RecallDialogFragment()
            val args = Bundle().apply {
                putString("pkg", pkg)
                putString("path", path)
                putString("scene", scene)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val pkg = arguments?.getString("pkg") ?: "com.hihonor.servicecenter"
        val path = arguments?.getString("path") ?: "/system/priv-app/ServiceCenter"
        val scene = arguments?.getString("scene") ?: "meta_recall_scene_type_normal"
        RecallLogger.info("onCreateDialog,pkg:$pkg,path:$path,scene:$scene")
        val context = requireContext()
        val applicationName = RecallAppHelper.getAppName(context, pkg, path)
        // The text comes from the scene key in the metadata read from path. If that metadata or
        // key is absent, RecallAppHelper builds the text from pkg, scene and the app name.
        val content = RecallPackageUtils.getAppMetaData(context, path)?.getString(scene)
            ?: RecallAppHelper.getRecallText(context, pkg, scene, applicationName.toString())

        val layout = LayoutInflater.from(context).inflate(R.layout.layout_recall_dialog, null)
        val appIcon = layout.findViewById<ImageView>(R.id.recall_icon)
        // A failure while setting the text or loading the icon is only logged, and the dialog is
        // still built.
        try {
            val textView = layout.findViewById<HwTextView>(R.id.recall_context)
            textView.text = content
            val webContentBitmap = ResourcesEx.getOptimizationIcon(context.resources, RecallPackageUtils.getIconPath(context, path))
            // Glide shows the placeholder shape while loading and the error drawable if the load
            // fails.
            Glide
                .with(context)
                .load(webContentBitmap)
                .apply(RequestOptions().placeholder(R.drawable.down_recall_icon_shape).error(R.drawable.down_page3_appicon_error))
                .into(appIcon)
        } catch (e: Exception) {
            RecallLogger.error("load image fail!")
        }
        // The dialog is non-cancelable, so the buttons and the key listener decide how it closes.
        val dialog = AlertDialog.Builder(context, 33948078)
            .setView(layout)
            .setCancelable(false)
            .setPositiveButton(R.string.base_dialog_positive_ok) { _,_ ->
                RecallManager.onDialogClick("dialog_recall")
                val activity = requireActivity()
                RecallLauncher.recallPackage(activity, pkg, path, applicationName, "dialog_activity")
            }
            .setNegativeButton(R.string.app_download_dialog_dismiss_button) { DialogInterfacel, id ->
                RecallLogger.info("showRecallDialog performCancel")
                RecallLauncher.reportUserCancel("dialog_cancel")
                activity?.finishAndRemoveTask()
            }.create()
        //屏蔽返回键
        dialog.setOnKeyListener(DialogInterface.OnKeyListener { p0, keyCode, event ->
            RecallLogger.info("dialog key listener,code: $keyCode,event ${event.action}")
            // Only the release of back is handled and consumed. Every other key, including the
            // back press itself, returns false for default handling. The cancel is reported only
            // while the dialog is showing.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                val dialog = p0 as AlertDialog
                if (dialog.isShowing) {
                    RecallLauncher.reportUserCancel("keycode_recall")
                    activity?.finishAndRemoveTask()
                    dialog.dismiss()
                }
                return@OnKeyListener true
            } else {
                return@OnKeyListener false
            }
        })
        dialog.setOnCancelListener {
            // hasn't button click
            RecallLogger.info("dialog cancel")
            RecallLauncher.reportUserCancel("outside_recall")
            activity?.finishAndRemoveTask()

        }
        dialog.setOnDismissListener {
            RecallLogger.info("showRecallDialog dismiss")
        }
        // Assigned before returning, so RecallLauncher holds a reference to this same dialog.
        RecallLauncher.dialog = dialog
        return dialog
    }
}
