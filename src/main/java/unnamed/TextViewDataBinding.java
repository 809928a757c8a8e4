/*
 * Binds a layout of a LinearLayout root holding one text view to a LabelViewModel, showing its
 * label. Setting the view model or invalidating sets dirty bits under the object's lock and
 * requests a rebind. executeBindings later takes and clears the bits in one step and, if bit 0x1
 * or 0x2 is set, copies the label into the text view. No observable fields are tracked, so a label
 * change inside the view model does not rebind by itself.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * 显示标签文本的DataBinding
 */
public class TextViewDataBinding extends LabelLayoutBinding {

    /**
     * 设置对应的ViewModel
     */
    @Override
    public void setViewModel(@Nullable LabelViewModel viewModel) {
        // Bit 0x1 marks the view model as changed; 3 is the same variable id that setVariable
        // accepts.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 is handled; any other id returns false so the caller knows this layout has no
        // such variable. A value of the wrong type throws ClassCastException.
        if (3 == variableId) {
            setViewModel((LabelViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * 脏标记
     */
    public long mDirtyFlags = -1L;

    /**
     * 根布局
     */
    @NonNull
    public final LinearLayout mboundView0;

    /**
     * 显示标签的文本视图
     */
    @NonNull
    public final HwTextView textView;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public TextViewDataBinding(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        // mapBindings collects 2 views, the root at index 0 and the text view at index 1; with no
        // included layouts and no id-only views, both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * 构造函数
     */
    public TextViewDataBinding(DataBindingComponent bindingComponent,
                                View root,
                                Object[] bindings) {
        // A local field count of 0 means no observables are registered, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags used to find the views during mapping are cleared once the views are held in
        // fields.
        this.mboundView0.setTag(null);
        this.textView = (HwTextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    /**
     * 使内部状态作废并强制 {@code requestRebind()}
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing the initial -1 with 0x2; this still falls inside
            // the 0x3 mask, so the next pass sets the text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * 检查当前是否有挂起的绑定操作。
     *
     * @return {@code true}如果在下一个 Choreographer.FrameCallback 上将立即执行
     * 绑定，{@code false}否则。
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            // Any nonzero bit, whether from setViewModel or invalidateAll, counts as a pending
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        LabelViewModel viewModel = this.viewModel;
        // The 0x3 mask covers both bits; e.g. after setViewModel alone the flags are 0x1, 0x1 &
        // 0x3 is nonzero, and the text is rebound.
        long checkViewModel = (dirtyFlags & 0x3L);
        String label = null;

        if (checkViewModel != 0) {
            if (viewModel != null) {
                label = viewModel.getLabel();
            }

        }
        if (checkViewModel != 0) {
            // A null view model leaves label null, so the text is set to null. The adapter skips
            // the update when the text content is unchanged.
            TextViewBindingAdapter.setText(this.textView, label);
        }
    }
}
