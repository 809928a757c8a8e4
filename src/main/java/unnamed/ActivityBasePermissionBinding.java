/*
 * Keeps agreeCheckBox in step with two LiveData of the view model's liveEvent. setViewModel,
 * invalidateAll and onFieldChange mark dirty bits under the binding's lock. executeBindings then
 * clears the bits, reads the current sources, re-registers them and pushes their values to the
 * view. It rebinds everything each time, whichever bits were set.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.dorbebex.noticeview.NoticeView;
import com.hihonor.servicerecommend.R;
import com.hihonor.servicerecommend.ui.viewModel.PrivacyViewModel;

/**
 * Binding for layout activity_base_permission (variable viewModel, id 4):
 * agreeCheckBox.state = viewModel.liveEvent.eventData, agreeCheckBox.clickListener = viewModel.liveEvent.clickListener.
 */
public class ActivityBasePermissionBinding extends ViewDataBinding {
    @NonNull
    public final NoticeView agreeCheckBox;

    @NonNull
    public final WebView webView;

    @Nullable
    protected PrivacyViewModel mViewModel;

    // 0x1 eventData changed, 0x2 clickListener changed, 0x4 viewModel changed, 0x8 invalidateAll
    private long mDirtyFlags = -1L;

    public ActivityBasePermissionBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // Two observed slots: 0 for eventData and 1 for clickListener. These are the ids used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        this.agreeCheckBox = root.findViewById(R.id.agree_check_box);
        this.webView = root.findViewById(R.id.web_view);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable PrivacyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Nullable
    public PrivacyViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. This is harmless because executeBindings looks at no
            // individual bit.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags start at -1, so a binding is pending from construction until the first
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 4) {
            setViewModel((PrivacyViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Slot 0 sets 0x1 and any other slot sets 0x2; for example, a new eventData value
            // makes the flags 0x1 when they were 0. Returning true lets the base class schedule a
            // rebind.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the values are read. A change that arrives during the
            // read marks the flags again, and another pass follows instead of the change being
            // lost.
            mDirtyFlags = 0;
        }
        LiveEvent<Integer> liveEvent = mViewModel == null ? null : mViewModel.getLiveEvent();
        MutableLiveData<Integer> eventData = liveEvent == null ? null : liveEvent.eventData();
        MutableLiveData<OnNoticeClickListener> clickListener = liveEvent == null ? null : liveEvent.getClickListener();
        // Moves the observer to the current LiveData, or drops it on null, so a new view model
        // stops updates from the old sources.
        updateLiveDataRegistration(0, eventData);
        updateLiveDataRegistration(1, clickListener);
        // safeUnbox turns a missing value into 0. A value is missing when there is no view model,
        // no LiveData or no value posted yet.
        agreeCheckBox.setState(safeUnbox(eventData == null ? null : eventData.getValue()));
        agreeCheckBox.setClickListener(clickListener == null ? null : clickListener.getValue());
    }
}
