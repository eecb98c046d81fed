/*
 * Holds a name and a mutable selected flag; a new instance starts unselected with an empty name.
 */
package com.tellara.vip.model.videodetailfull

data class VideoPlayerFullBottomControlModel(//底部选择项目
    var selected: Boolean = false,
    var name: String = ""
)
