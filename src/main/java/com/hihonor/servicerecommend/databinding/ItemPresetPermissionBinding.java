/*
 * Holds direct references to the two text views of the preset-permission item layout; with no
 * bound variables, every data-binding hook reports nothing to do and executeBindings does no work.
 */
package com.hihonor.servicerecommend.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.servicerecommend.R;

/**
 * Binding for layout item_preset_permission (no variables).
 */
public class ItemPresetPermissionBinding extends ViewDataBinding {
    @NonNull
    public final TextView permissionDescription;

    @NonNull
    public final TextView permissionLabel;

    /**
     * Finds both views by id in the given root, tags the root so the binding can be recovered from
     * it, then requests a first rebind, which changes nothing since no bindings exist.
     */
    public ItemPresetPermissionBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.permissionDescription = root.findViewById(R.id.permission_description);
        this.permissionLabel = root.findViewById(R.id.permission_label);
        setRootTag(root);
        invalidateAll();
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
