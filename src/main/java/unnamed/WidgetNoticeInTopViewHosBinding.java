/*
 * Binding for a top notice view with a container, a message text and an action text, each looked
 * up by id in the root. Nothing is observed or set, so every bind hook reports no work and
 * executeBindings is empty. inflate and bind go through DataBindingUtil and yield this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorbebex.noticeview.R;

/**
 * Binding for layout widget_notice_in_top_view_hos (no variables).
 */
public class WidgetNoticeInTopViewHosBinding extends ViewDataBinding {
    @NonNull
    public final TextView noticeAction;

    @NonNull
    public final LinearLayout noticeContainer;

    @NonNull
    public final TextView noticeText;

    /**
     * Zero is the count of observed fields passed to the base class.
     */
    public WidgetNoticeInTopViewHosBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.noticeAction = root.findViewById(R.id.noticeAction);
        this.noticeContainer = root.findViewById(R.id.noticeContainer);
        this.noticeText = root.findViewById(R.id.noticeText);
        // Tags the root so DataBindingUtil.getBinding can find this binding from the view.
        setRootTag(root);
        // requestRebind schedules executeBindings, which does nothing here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since no change can ever be pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id, as no variable can accept it.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @NonNull
    public static WidgetNoticeInTopViewHosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.widget_notice_in_top_view_hos, root, attachToRoot);
    }

    public static WidgetNoticeInTopViewHosBinding bind(@NonNull View view) {
        // A view from another layout yields another binding type, and this cast then throws.
        return (WidgetNoticeInTopViewHosBinding) DataBindingUtil.bind(view);
    }
}
