/*
 * Shows the permission list as a dialog over an otherwise empty, full-screen activity. On creation
 * buildItems pairs each label string resource with the content resource at the same index to make
 * PresetPermission items. showDialog then puts a count header in front and feeds the list to a
 * RecyclerView inside an AlertDialog. Dismissing the dialog in any way, including the done button,
 * finishes the activity. onDestroy dismisses a dialog that is still showing so it does not outlive
 * its window.
 */
package com.hihonor.servicerecommend.ui.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.servicecore.utils.DialogUtils
import com.hihonor.servicerecommend.R
import com.hihonor.servicerecommend.base.ui.BaseActivity
import unnamed.PresetPermission
import unnamed.PresetPermissionAdapter

/**
 * This class inherits from [BaseActivity]
 * and implements the business logic of the permission list page.
 */
internal class PermissionShowActivity : BaseActivity() {
    private var dialog: AlertDialog? = null

    /**
     * Parallel to contentResIds: buildItems indexes this list with each content index, so both
     * lists must have the same length and order.
     */
    private var labelResIds: ArrayList<Int> = arrayListOf(
        R.string.agreement_permission_title
    )
    private var contentResIds: ArrayList<Int> = arrayListOf(
        R.string.agreement_permission_desc
    )

    private var items = mutableListOf<PresetPermission>()

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Passing 0, 0 suppresses the open animation, so only the dialog appears to open.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        buildItems()
        setupDialog()
    }

    private fun buildItems() {
        for ((index, contentResId) in contentResIds.withIndex()) {
            val labelResId = labelResIds[index]
            val permissionName = getString(labelResId)
            val permissionDescription = getString(contentResId)
            // A pair with an empty label or description is skipped, so the count in the header
            // reflects only the entries that were added.
            if (permissionName.isNotEmpty() && permissionDescription.isNotEmpty()) {
                val permission = PresetPermission(permissionName, permissionDescription)
                items.add(permission)
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun showDialog() {
        val title =
            LayoutInflater.from(this)
                .inflate(
                    R.layout.dialog_title_layout,
                    null
                )

        val diffCallback = OptionDiffCallback()
        val adapter: ListAdapter<PresetPermission, RecyclerView.ViewHolder> =
            PresetPermissionAdapter(this, diffCallback)
        // The count is computed before the header is inserted. With one permission, items.size is
        // 1 and the plural text for 1 is chosen. The submitted list then holds 2 rows, with the
        // header first and an empty description.
        val permissionNums = resources.getQuantityString(
            R.plurals.agreement_permission_nums,
            items.size,
            items.size
        )

        items.add(
            0,
            PresetPermission(
                permissionNums,
                ""
            )
        )
        adapter.submitList(items)

        val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_layout, null)
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.rv_permission_option)
        val manager = LinearLayoutManager(this)
        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter
        // The dismiss listener finishes the activity, so both the done button and any other
        // dismissal end the page.
        dialog = AlertDialog.Builder(this).setCustomTitle(title)
            .setView(contentView).setOnDismissListener(DialogInterface.OnDismissListener {
                finish()
            })
            .setPositiveButton(
                R.string.permission_done
            ) { dialog, _ ->
                dialog.dismiss()
                finish()
            }.create()
        DialogUtils.showDialog(dialog)
    }

    private fun setupDialog() {
        enterFullScreen()
        showDialog()
    }

    override fun onDestroy() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        super.onDestroy()
    }

    override fun initViews() {
    }

    /**
     * Items are compared by equality both for identity and for contents.
     */
    private class OptionDiffCallback : DiffUtil.ItemCallback<PresetPermission>() {
        override fun areItemsTheSame(
            oldItem: PresetPermission,
            newItem: PresetPermission
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: PresetPermission,
            newItem: PresetPermission
        ): Boolean {
            return oldItem == newItem
        }
    }
}
