/*
 * Maps the notice views' one bound layout to its binding class, and its root tag back to the
 * layout id; the merged app mapper asks it alongside the app module's mapper.
 */
package com.dorbebex.noticeview;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import unnamed.WidgetNoticeInTopViewHosBinding;

/**
 * Data-binding mapper of the notice views: their one bound layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.widget_notice_in_top_view_hos) {
            return new WidgetNoticeInTopViewHosBinding(component, view);
        }
        // Null means the id belongs to another mapper, which the merged mapper then tries.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Binds only from exactly one root: a null, empty or two-view array gives null, even for
        // the known layout.
        return views == null || views.length != 1 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/widget_notice_in_top_view_hos_0".equals(tag) ? R.layout.widget_notice_in_top_view_hos : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
