/*
 * Bundles one TypeExtendX value with a list of TypeVideoListModel items into one immutable data
 * value.
 */
package com.tellara.vip.model.type

import com.tellara.vip.model.main.model.TypeExtendX

data class TypeRefreshModel(
    val typeExtendX: TypeExtendX,
    val videoList: List<TypeVideoListModel>
)
