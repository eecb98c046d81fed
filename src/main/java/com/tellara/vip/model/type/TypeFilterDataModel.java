package com.tellara.vip.model.type;

import lombok.Getter;

/**
 * 筛选条件实体
 */
@Getter
public final class TypeFilterDataModel {

    // 筛选名称
    private final String filterName;
    // 筛选传值
    private final String filterValue;

    public TypeFilterDataModel(String filterName, String filterValue) {
        this.filterName = filterName;
        this.filterValue = filterValue;
    }

}
