/*
 * Binds the activity_about layout. The constructor finds each child view by id once and keeps it
 * in a final field, tags the root with this binding and requests a first rebind. Its one variable,
 * viewModel, is stored by setViewModel or by setVariable with id 1. executeBindings writes nothing
 * to the views and no field change is observed, so the binding serves as a typed holder of the
 * layout's views.
 */
package com.hihonor.servicerecommend.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.hihonor.servicerecommend.R;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;

/**
 * Binding for layout activity_about (variable viewModel, id 1).
 */
public class ActivityAboutBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar aboutToolbar;

    @NonNull
    public final TextView caseNumber;

    @NonNull
    public final LinearLayout layoutRecommendSwitch;

    @NonNull
    public final TextView privacyLayout;

    @NonNull
    public final HwCardView sharingListLayout;

    @NonNull
    public final TextView stopLayout;

    @NonNull
    public final ScrollView svAbout;

    @NonNull
    public final Switch switchRecommend;

    @NonNull
    public final TextView textCopyright;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvAppVersion;

    @NonNull
    public final TextView tvRecommendHint;

    @NonNull
    public final TextView userAgreementLayout;

    @Nullable
    protected ViewModel mViewModel;

    public ActivityAboutBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable local fields, in line with
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Each lookup searches the whole tree under root and takes the first view with that id.
        this.aboutToolbar = root.findViewById(R.id.about_toolbar);
        this.caseNumber = root.findViewById(R.id.case_number);
        this.layoutRecommendSwitch = root.findViewById(R.id.layout_recommend_switch);
        this.privacyLayout = root.findViewById(R.id.privacy_layout);
        this.sharingListLayout = root.findViewById(R.id.sharing_list_layout);
        this.stopLayout = root.findViewById(R.id.stop_layout);
        this.svAbout = root.findViewById(R.id.sv_about);
        this.switchRecommend = root.findViewById(R.id.switch_recommend);
        this.textCopyright = root.findViewById(R.id.text_copyright);
        this.tvAppName = root.findViewById(R.id.tv_app_name);
        this.tvAppVersion = root.findViewById(R.id.tv_app_version);
        this.tvRecommendHint = root.findViewById(R.id.tv_recommend_hint);
        this.userAgreementLayout = root.findViewById(R.id.user_agreement_layout);
        // Stores this binding on the root view, so fetching the binding from that view later gives
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only stores the model; no rebind is requested, so the views do not change.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // setVariable(1, vm) stores vm and returns true; any other id stores nothing and returns
        // false, and an object that is not a ViewModel makes the cast throw ClassCastException.
        if (variableId == 1) {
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
