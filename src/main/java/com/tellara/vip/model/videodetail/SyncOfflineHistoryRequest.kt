/*
 * Pairs HistoryEntity records with a token; neither field has a default.
 */
package com.tellara.vip.model.videodetail

import com.tellara.vip.model.history.HistoryEntity

data class SyncOfflineHistoryRequest(
    val history_list: List<HistoryEntity>,
    val token:String
)
