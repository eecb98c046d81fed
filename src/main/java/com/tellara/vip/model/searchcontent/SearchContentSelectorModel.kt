/*
 * Wraps a list of search-content video models as one immutable value whose equality compares the
 * whole list.
 */
package com.tellara.vip.model.searchcontent

data class SearchContentSelectorModel(
    val list: List<SearchContentVideoDataModel>
)
