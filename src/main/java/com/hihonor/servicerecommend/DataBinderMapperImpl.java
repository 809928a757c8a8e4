/*
 * Maps the four bound layouts of the app module to their binding classes. getLayoutId turns a root
 * view's layout tag into a layout id, and getDataBinder turns that id and the inflated root into a
 * new binding. Ids and tags of other modules give null and 0, so the merged mapper can move on to
 * another module's mapper.
 */
package com.hihonor.servicerecommend;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.servicerecommend.databinding.ActivityAboutBinding;
import com.hihonor.servicerecommend.databinding.ItemPresetPermissionBinding;

import unnamed.ActivityAgreementBinding;
import unnamed.ActivityBasePermissionBinding;

/**
 * Data-binding mapper of the app module: its bound layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_about) {
            return new ActivityAboutBinding(component, view);
        }
        if (layoutId == R.layout.activity_agreement) {
            return new ActivityAgreementBinding(component, view);
        }
        if (layoutId == R.layout.activity_base_permission) {
            return new ActivityBasePermissionBinding(component, view);
        }
        if (layoutId == R.layout.item_preset_permission) {
            return new ItemPresetPermissionBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A binding is made only from exactly one root view; for example, a two-view array gives
        // null even for one of the four layouts.
        return views == null || views.length != 1 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is switched as the empty string, which matches no case and gives 0, since
        // switching on a null String would throw.
        switch (tag == null ? "" : tag) {
            case "layout/activity_about_0":
                return R.layout.activity_about;
            case "layout/activity_agreement_0":
                return R.layout.activity_agreement;
            case "layout/activity_base_permission_0":
                return R.layout.activity_base_permission;
            case "layout/item_preset_permission_0":
                return R.layout.item_preset_permission;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
