/*
 * Describes a named range from startVodIndex to endVodIndex; only startVodIndex cannot be
 * reassigned after construction.
 */
package com.tellara.vip.model.videodetailnormal

data class SectionGroup(
    var index:Int = 0,
    val startVodIndex: Int,
    var endVodIndex: Int,
    var name: String
)
