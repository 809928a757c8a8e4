/*
 * Mutable holder for three optional string fields of a JSON payload: icon size, layout type and a
 * service id. Each field stays null until its setter runs; TempBaseInfoModelJsonAdapter fills it
 * through the no-argument constructor and these setters.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * 后台返回的json，自己需要的key对应的字段
 * Moshi生成的适配器，类名称格式：原始类名+JsonAdapter
 */
@JsonClass(generateAdapter = true)
public final class TempBaseInfoModel {

    @Json(name = "iconSize")
    private String iconSize; // 图标尺寸大小

    @Json(name = "layoutType")
    private String layoutType; // 布局样式类型

    @Json(name = "serviceId")
    private String serviceId;

    /**
     * TempBaseInfoModelJsonAdapter.fromJson needs this constructor, because it creates an empty
     * instance first and sets the fields afterwards.
     */
    public TempBaseInfoModel() {
    }

    public final String getIconSize() {
        return iconSize;
    }

    public final String getLayoutType() {
        return layoutType;
    }

    public final String getServiceId() {
        return serviceId;
    }

    public final void setIconSize(String iconSize) {
        this.iconSize = iconSize;
    }

    public final void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    public final void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
