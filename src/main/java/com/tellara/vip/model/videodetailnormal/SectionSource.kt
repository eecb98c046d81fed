/*
 * Holds a name, url, index and selected flag, all mutable, defaulting to empty strings, zero and
 * false.
 */
package com.tellara.vip.model.videodetailnormal

data class SectionSource(
    var name: String = "",
    var url: String = "",
    var index: Int = 0,
    var selected: Boolean = false
)
