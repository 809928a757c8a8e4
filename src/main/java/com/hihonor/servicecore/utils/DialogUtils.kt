/*
 * Builds and shows AlertDialogs for an Activity or Context. Most builders start from
 * alertDialogBuilder, which applies a style looked up by name when DeviceUtils.isLowMagicVersion
 * is true and otherwise keeps the Activity's own theme. The show methods set the title, message or
 * view and the buttons, then show the dialog only if the Activity is not finishing, returning the
 * dialog either way. Only the first showConfirmDialog overload registers its dialog in dialogList
 * through addToDialogManager, whose dismiss hook removes it again, so dismissDialog can close
 * every such dialog still open.
 */
package com.hihonor.servicecore.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.DialogInterface.OnClickListener
import android.content.DialogInterface.OnDismissListener
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.View
import android.view.WindowManager
import com.hihonor.servicecore.utils.DialogListener.ConfirmDialogClickListener
import com.hihonor.servicecore.utils.DialogListener.YesNoDialogClickListener

object DialogUtils {
    private val TAG = DialogUtils::class.java.name
    /**
     * Holds the dialogs registered by addToDialogManager that have not been dismissed yet. Because
     * this is a singleton object, the list is shared by all callers until dismissDialog empties
     * it.
     */
    private val dialogList: ArrayList<Dialog>? = ArrayList()

    /**
     * Replaces the dialog's dismiss listener with one that first drops the dialog from dialogList
     * and then forwards to dismissListener. While this hook stays in place, the list holds the
     * dialog only until it is dismissed. A null dismissListener only skips the forwarding.
     */
    private fun addToDialogManager(dialog: Dialog, dismissListener: OnDismissListener?) {
        dialogList?.add(dialog)
        dialog.setOnDismissListener { dialog ->
            if (dialog is Dialog) {
                dialogList?.remove(dialog)
            }
            dismissListener?.onDismiss(dialog)
        }
    }

    /**
     * Runs from an OnShowListener, when the buttons exist; the safe calls skip any button that is
     * absent. Right means BUTTON_POSITIVE and left means BUTTON_NEGATIVE. The right text colour is
     * skipped when it is 0, but the left one is applied whenever it is non-null, including 0.
     */
    private fun setDialogButtonStyle(
        dialog: AlertDialog,
        rightButtonTextColorRes: Int,
        rightButtonBackground: Drawable?,
        leftButtonTextColorRes: Int?,
        leftButtonBackground: Drawable?
    ) {
        val rightButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        val leftButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        if (rightButtonTextColorRes != 0) {
            rightButton?.setTextColor(rightButtonTextColorRes)
        }
        if (rightButtonBackground != null) {
            rightButton?.background = rightButtonBackground
        }
        if (leftButtonBackground != null) {
            leftButton?.background = leftButtonBackground
        }
        if (leftButtonTextColorRes != null) {
            leftButton?.setTextColor(leftButtonTextColorRes)
        }
    }

    /**
     * When the flag is set, the Activity is wrapped with the style id from
     * getThemeStyleIdentifier, and that id is 0 if the lookup finds no match.
     */
    fun alertDialogBuilder(context: Activity): AlertDialog.Builder {
        return if (DeviceUtils.isLowMagicVersion) {
            AlertDialog.Builder(ContextThemeWrapper(context, getThemeStyleIdentifier(context, STYLE_THEME_VALUE_HW_NAME_PREFIX, STYLE_THEME_PKG_HW)))
        } else {
            AlertDialog.Builder(context)
        }
    }

    /**
     * Each dialog's listener is cleared before dismiss, so the hook from addToDialogManager cannot
     * remove entries while the list is being iterated, which would throw
     * ConcurrentModificationException. The callers' own dismiss listeners are not called. The list
     * is cleared afterwards in one step.
     */
    fun dismissDialog() {
        dialogList?.let { list ->
            for (dialog in list) {
                dialog.setOnDismissListener(null)
                dialog.dismiss()
            }
            list.clear()
        }
    }

    fun showConfirmDialog(
        context: Activity,
        title: String?,
        msg: String?,
        view: View?,
        positive: String?,
        negative: String?,
        cancelable: Boolean,
        okClick: OnClickListener?,
        cancelClick: OnClickListener?,
        dismissListener: OnDismissListener?
    ): AlertDialog {
        val builder = alertDialogBuilder(context)
        // A null or empty title or message is left unset rather than shown as a blank line.
        if (!title.isNullOrEmpty()) {
            builder.setTitle(title)
        }
        if (!msg.isNullOrEmpty()) {
            builder.setMessage(msg)
        }
        if (view != null) {
            builder.setView(view)
        }

        builder.setPositiveButton(positive, okClick)
        builder.setNegativeButton(negative, cancelClick)

        val dialog = builder.create()
        dialog.setCancelable(cancelable)
        // The dialog is registered before it is shown, so dismissDialog can reach it even if it is
        // never shown because the Activity is finishing.
        addToDialogManager(dialog, dismissListener)
        if (!(context.isFinishing)) {
            dialog.show()
        }

        return dialog
    }

    /**
     * The title parameter is a layout resource that is inflated as the whole content view. The
     * right button calls performClick and the left button calls performCancel. This dialog is not
     * added to dialogList.
     */
    fun showCostomTitleYesNoDialog(
        context: Activity,
        title: Int,
        leftButtonTextRes: Int,
        rightButtonTextRes: Int,
        rightButtonTextColorRes: Int,
        listener: YesNoDialogClickListener?
    ): AlertDialog? {
        val view = View.inflate(context, title, null)
        return try {
            val dialog: AlertDialog = alertDialogBuilder(context)
                .setView(view)
                .setPositiveButton(rightButtonTextRes) { dialogInterface, which ->
                    listener?.performClick()
                }
                .setNegativeButton(leftButtonTextRes) { dialogInterface, which ->
                    listener?.performCancel()
                }.create()
            if (rightButtonTextColorRes != 0) {
                dialog.setOnShowListener {
                    val b = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    b?.setTextColor(rightButtonTextColorRes)
                }
            }
            if (!(context.isFinishing)) {
                dialog.show()
            }
            dialog
        } catch (e: Resources.NotFoundException) {
            Logger.e(TAG, "dialog error ResourcesNotFoundException")
            null
        }
    }

    /**
     * Does nothing for null or for a dialog that is already showing. If the window token is
     * invalid, BadTokenException is swallowed and the dialog stays hidden.
     */
    fun showDialog(dialog: Dialog?) {
        try {
            if (dialog != null && !dialog.isShowing) {
                dialog.show();
            }
        } catch (e: WindowManager.BadTokenException) {
            // the window token is no longer valid, so the dialog is not shown
        }
    }

    /**
     * Both buttons share the same listener, so it must tell them apart by its which argument
     * (BUTTON_POSITIVE or BUTTON_NEGATIVE). The dialog is shown through showDialog without an
     * isFinishing check and is not registered in dialogList.
     */
    fun showEmphasizeButtonDialog(
        context: Context?,
        title: String?,
        content: String,
        buttonText: String,
        listener: OnClickListener?,
        dismissListener: OnDismissListener?
    ): AlertDialog {
        val dialog: AlertDialog = AlertDialog.Builder(context, 33948078)
            .setTitle(title)
            .setMessage(content)
            .setPositiveButton(buttonText, listener)
            .setNegativeButton(android.R.string.cancel, listener)
            .setOnDismissListener(dismissListener).create()
        showDialog(dialog)
        return dialog
    }

    fun showYesNoDialog(
        context: Activity,
        title: String?,
        message: String?,
        leftButtonTextRes: Int,
        rightButtonTextRes: Int,
        rightButtonTextColorRes: Int,
        listener: YesNoDialogClickListener?,
        leftButtonTextColorRes: Int? = null,
        rightButtonBackground: Drawable? = null,
        leftButtonBackground: Drawable? = null
    ): AlertDialog? {
        var title = title
        var message = message
        // A title with no message is moved into the body. For example, title "Delete?" with a null
        // message shows "Delete?" as the message and no title.
        if (TextUtils.isEmpty(message) && !TextUtils.isEmpty(title)) {
            message = title
            title = null
        }
        return try {
            val builder = alertDialogBuilder(context)
            if (!title.isNullOrEmpty()) {
                builder.setTitle(title)
            }
            val dialog = builder.setMessage(message).setPositiveButton(rightButtonTextRes) { dialog, which -> listener?.performClick() }
                .setNegativeButton(leftButtonTextRes) { dialog, which -> listener?.performCancel() }.create()
            // The styling waits for the show event, when getButton can return the created buttons.
            dialog.setOnShowListener {
                setDialogButtonStyle(dialog, rightButtonTextColorRes, rightButtonBackground, leftButtonTextColorRes, leftButtonBackground)
            }

            if (!(context.isFinishing)) {
                dialog.show()
            }

            dialog
        } catch (e: Resources.NotFoundException) {
            Logger.e(TAG, "dialog error ResourcesNotFoundException")
            null
        }
    }

    /**
     * Shows a single positive button that calls listener.performClick. The view is set on the
     * created dialog, not on the builder. The dialog is not added to dialogList.
     */
    fun showConfirmDialog(
        context: Activity,
        title: String?,
        view: View?,
        rightButtonTextRes: Int,
        listener: ConfirmDialogClickListener?,
        cancelable: Boolean = true
    ): AlertDialog {
        val dialog = alertDialogBuilder(context).setTitle(title)
            .setPositiveButton(rightButtonTextRes) { dialog, which ->
                listener?.performClick()
            }.create()

        if (view != null) {
            dialog.setView(view)
        }
        dialog.setCancelable(cancelable)
        if (!(context.isFinishing)) {
            dialog.show()
        }

        return dialog
    }

    fun getThemeStyleIdentifier(context: Context, name: String, pkg: String): Int {
        // getIdentifier returns 0 when no style with that name exists in pkg.
        return context.getResources().getIdentifier(name, STYLE, pkg)
    }

    private const val STYLE = "style"
    private const val STYLE_THEME_VALUE_HW_NAME_PREFIX = "Theme.Emui"
    private const val STYLE_THEME_PKG_HW = "androidhwext"
}
