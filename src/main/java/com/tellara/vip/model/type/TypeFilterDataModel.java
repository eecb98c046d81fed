/*
 * Immutable pair of a filter's display name and the value sent for it, both fixed once in the
 * constructor.
 */
package com.tellara.vip.model.type;

/**
 * 筛选条件实体
 */
public final class TypeFilterDataModel {

    // 筛选名称
    private final String filterName;
    // 筛选传值
    private final String filterValue;

    public String getFilterName() {
        return filterName;
    }

    public String getFilterValue() {
        return filterValue;
    }

    /**
     * Both arguments are stored exactly as given, including null, with no checks.
     */
    public TypeFilterDataModel(String filterName, String filterValue) {
        this.filterName = filterName;
        this.filterValue = filterValue;
    }

}
