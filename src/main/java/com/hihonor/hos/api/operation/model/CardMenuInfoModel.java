/*
 * Wraps a card's menu as a single list of MenuModel entries, null until set. The setter stores the
 * given list itself, not a copy, and Moshi reads and writes it through
 * CardMenuInfoModelJsonAdapter.
 */
package com.hihonor.hos.api.operation.model;

import java.util.List;

import com.squareup.moshi.JsonClass;
import unnamed.JsonName;

/**
 * <p>卡片菜单信息</p>
 */
@JsonClass(generateAdapter = true)
public final class CardMenuInfoModel {

    /**
     * 菜单列表
     */
    @JsonName(name = "menuList")
    private List<MenuModel> menuList;

    /**
     * @return List
     */
    public final List<MenuModel> getMenuList() {
        return this.menuList;
    }

    /**
     * @param menuList 卡片菜单列表
     */
    public final void setMenuList(List<MenuModel> menuList) {
        this.menuList = menuList;
    }
}
