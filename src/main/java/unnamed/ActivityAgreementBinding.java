/*
 * Binds the agreement screen's views. The constructor looks up five views by id in the root, tags
 * the root and asks for a first rebind. The view model is only stored, and executeBindings writes
 * nothing, so no view ever changes through this binding.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.hihonor.servicerecommend.R;
import com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox;

/**
 * Binding for layout activity_agreement (variable viewModel, id 2).
 */
public class ActivityAgreementBinding extends ViewDataBinding {
    @NonNull
    public final TextView agreementLicenseFirst;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final LinearLayout childModeView;

    @NonNull
    public final Button conformBtn;

    @NonNull
    public final HwCheckBox recommendCheck;

    @Nullable
    protected ViewModel mViewModel;

    public ActivityAgreementBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // Zero observed fields, so no LiveData is ever registered; onFieldChange returning false
        // matches this.
        super(bindingComponent, root, 0);
        this.agreementLicenseFirst = root.findViewById(R.id.agreement_license_first);
        this.cancelBtn = root.findViewById(R.id.cancel_btn);
        this.childModeView = root.findViewById(R.id.child_mode_view);
        this.conformBtn = root.findViewById(R.id.conform_btn);
        this.recommendCheck = root.findViewById(R.id.recommend_check);
        // Tags the root before the first rebind so the binding can be found again from its root
        // view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only stores the value: no dirty flag is set and no rebind is requested.
     */
    public void setViewModel(@Nullable ViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public ViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No dirty state is kept, so there is never a pending binding to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 2 is accepted. A non-null value of another type fails the cast and throws. Other
        // ids return false, so the caller knows this layout has no such variable.
        if (variableId == 2) {
            setViewModel((ViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
