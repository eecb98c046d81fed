/*
 * Player index, section index and seek time, each defaulting to zero.
 */
package com.tellara.vip.model.videodetail

data class LastHistoryInfoModel(
    val selectPlayerIndex: Int = 0,
    val selectSectionIndex: Int = 0,
    val historySeekTime: Long = 0
)
