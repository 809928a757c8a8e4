package unnamed

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.servicerecommend.R
import com.hihonor.servicerecommend.databinding.ItemPresetPermissionBinding

/**
 * Rows of the permission dialog: a permission's name and description; a row without a description
 * is the list's heading.
 */
class PresetPermissionAdapter(context: Context?, diffCallback: DiffUtil.ItemCallback<PresetPermission>) :
    BindingListAdapter<PresetPermission, ItemPresetPermissionBinding>(context, diffCallback) {

    override fun bindItem(binding: ItemPresetPermissionBinding, item: PresetPermission, holder: RecyclerView.ViewHolder) {
        binding.permissionLabel.text = item.label
        binding.permissionDescription.text = item.description
        // An empty description marks the heading row, whose description view is hidden with GONE.
        // VISIBLE is set back for the other rows because a recycled row keeps the last visibility.
        binding.permissionDescription.visibility = if (item.description.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Every row uses the same layout whatever the position, so the heading differs only by the
     * hidden description.
     */
    override fun getLayoutId(position: Int): Int = R.layout.item_preset_permission
}
