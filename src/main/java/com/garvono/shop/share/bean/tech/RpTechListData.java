/*
 * Carries one technician list payload: category entries, technician rows and status entries, each
 * kept as a plain list reference that the setters store and the getters hand back without copying
 * or null checks.
 */
package com.garvono.shop.share.bean.tech;

import java.util.List;

public class RpTechListData {

    private List<CategoryInfo> categoryList;

    /**
     * 技师列表
     */
    private List<TechListInfo> list;

    /**
     * 状态statusList
     */
    private List<StatusInfo> statusList;

    public List<CategoryInfo> getCategoryList() {
        return categoryList;
    }

    public List<TechListInfo> getList() {
        return list;
    }

    public List<StatusInfo> getStatusList() {
        return statusList;
    }

    public void setCategoryList(List<CategoryInfo> categoryList) {
        this.categoryList = categoryList;
    }

    public void setList(List<TechListInfo> list) {
        this.list = list;
    }

    public void setStatusList(List<StatusInfo> statusList) {
        this.statusList = statusList;
    }
}
