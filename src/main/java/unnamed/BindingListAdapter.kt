/*
 * Shows a list of items in a RecyclerView, where each row uses a data-binding layout and DiffUtil
 * works out the changes. onCreateViewHolder inflates the layout that getLayoutId picks and
 * attaches click, long-click and focus handlers. Each handler reads its listener and the row's
 * position only when the event fires. onBindViewHolder gets the binding back from the row view and
 * passes it to the subclass's bindItem.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * 绑定列表适配器
 */
abstract class BindingListAdapter<M : Any, B : ViewDataBinding>(
    var context: Context?,
    diffCallback: DiffUtil.ItemCallback<M>
) : ListAdapter<M, RecyclerView.ViewHolder>(diffCallback) {

    interface OnItemClickListener<M> {
        fun onItemClick(bean: M, position: Int)
    }

    interface OnItemLongClickListener<M> {
        fun onItemLongClick(bean: M, position: Int)
    }

    interface OnItemFocusChangeListener {
        fun onItemFocusChange(view: View, hasFocus: Boolean, position: Int)
    }

    var mOnItemClickListener: OnItemClickListener<M>? = null
    var mOnItemLongClickListener: OnItemLongClickListener<M>? = null
    var mOnItemFocusChangeListener: OnItemFocusChangeListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The binding is looked up from the item view, and a view with no binding skips the row.
        // The range check keeps getItem from being called with a stale index, and pending bindings
        // still run either way.
        @Suppress("UNCHECKED_CAST")
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) ?: return
        if (position in 0..<itemCount) {
            bindItem(binding as B, getItem(position), holder)
        }
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A context given to the constructor is kept; otherwise the first parent to inflate a row
        // supplies it.
        if (context == null) {
            context = parent.context
        }
        val holder = BindingViewHolder(
            DataBindingUtil.inflate<B>(
                LayoutInflater.from(parent.context),
                getLayoutId(viewType),
                parent,
                false
            ).root
        )

        // Unlike the click handlers, this passes the position without a range check, so it can be
        // RecyclerView.NO_POSITION (-1).
        holder.itemView.setOnFocusChangeListener { _, hasFocus ->
            mOnItemFocusChangeListener?.onItemFocusChange(holder.itemView, hasFocus, holder.bindingAdapterPosition)
        }

        holder.itemView.setOnClickListener {
            // The position is read at click time because holders are reused. A value outside 0
            // until itemCount, such as -1 for an unbound row, means no callback.
            val position = holder.bindingAdapterPosition
            val listener = mOnItemClickListener
            if (listener != null) {
                if (position in 0..<itemCount) {
                    val bean = getItem(position)
                    listener.onItemClick(bean, position)
                }
            }
        }

        holder.itemView.setOnLongClickListener {
            val listener = mOnItemLongClickListener
            if (listener != null) {
                val position = holder.bindingAdapterPosition
                if (position in 0..<itemCount) {
                    val bean = getItem(position)
                    listener.onItemLongClick(bean, position)
                }
                // When a listener is set, the long press is consumed even if the position is out
                // of range. Returning false with no listener lets the view handle it normally.
                true
            } else {
                false
            }
        }
        return holder
    }

    abstract fun bindItem(binding: B, item: M, holder: RecyclerView.ViewHolder)

    /**
     * onCreateViewHolder passes the view type to this parameter, not an adapter position.
     */
    @LayoutRes
    abstract fun getLayoutId(position: Int): Int

    /**
     * 绑定视图持有者
     */
    class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
