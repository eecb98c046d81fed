/*
 * Routes watch-history reads, writes and deletes either to the local history table or to the
 * remote API, choosing per call from the login state and BusinessConfigHelper.isHistoryEnabled.
 * Logged in with that flag false means server; any other combination means local. saveHistory only
 * ever writes locally, and syncOfflineHistory later uploads local rows newer than a timestamp kept
 * in MMKV. initLastHistoryInfo turns a stored record back into player and section indexes for
 * resuming playback. Database work runs on Dispatchers.IO, and network calls go through
 * HttpUtils.requestHttpNoCallback.
 */
package app.history.helper

import app.config.BusinessConfigHelper
import app.config.UserHelper
import app.database.AppDatabaseHolder
import app.media.HttpUtils
import app.network.DispatcherProvider
import app.util.StringChecks
import com.tencent.mmkv.MMKV
import com.tellara.vip.model.common.BaseResponse
import com.tellara.vip.model.history.HistoryEntity
import com.tellara.vip.model.videodetail.LastHistoryInfoModel
import com.tellara.vip.model.videodetail.SyncOfflineHistoryRequest
import com.tellara.vip.model.videodetailnormal.VodInfo
import com.tellara.vip.model.videodetailnormal.VodUrlWithPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object HistoryHelper {
    suspend fun syncOfflineHistory() {
        if (UserHelper.isLoggedIn() && !BusinessConfigHelper.isHistoryEnabled()) {
            // The default of 0L means the first sync sends every local row.
            val lastSyncTime = MMKV.defaultMMKV().getLong("last_sync_offline_video_play_time", 0L)
            val syncTime = System.currentTimeMillis()   // records saved while this sync runs go with the next one
            // Offline records saved since the last sync
            val list = withContext(Dispatchers.IO) {
                // Only rows with create_time strictly greater than the stored mark are picked, so
                // a row stamped exactly at the mark is not resent.
                AppDatabaseHolder.db.historyDao().getAll().filter { it.create_time > lastSyncTime }
            }
            if (list.isEmpty()) return
            val response =
                HttpUtils.requestHttpNoCallback {
                    DispatcherProvider.apiService().syncOfflineHistory(
                        SyncOfflineHistoryRequest(
                            history_list = list,
                            token = UserHelper.token()
                        )
                    )
                }
            if (!response.isSuccess()) return   // not uploaded: these records go with the next sync
            MMKV.defaultMMKV().putLong("last_sync_offline_video_play_time", syncTime)
        }
    }

    /**
     * In local mode the history argument is discarded and replaced by the database row for id; in
     * server mode it is used as passed. The result is an empty model when no record exists or the
     * matched player has no sources, and (0, 0, 0) when no player's code equals the record's
     * player_code.
     */
    suspend fun initLastHistoryInfo(
        playerInfoList: List<VodUrlWithPlayer>,
        history: HistoryEntity?,
        id: Int
    ): LastHistoryInfoModel {
        var h = history
        if (!UserHelper.isLoggedIn() || BusinessConfigHelper.isHistoryEnabled()) {
            h = withContext(Dispatchers.IO) {
                AppDatabaseHolder.db.historyDao().findById(id)
            }
        }
        if (h == null) {
            return LastHistoryInfoModel()
        }

        // When several players share the code, only the first one in list order is used.
        val list = playerInfoList.filter { it.code == h.player_code }
        if (list.isEmpty()) return LastHistoryInfoModel(0, 0, 0L)

        val filterPlayerInfo = list[0]
        val playerIndex = filterPlayerInfo.index

        if (filterPlayerInfo.source.isEmpty()) return LastHistoryInfoModel()
        val sectionInfoList = filterPlayerInfo.source.filter { it.name == h.video_section_name }
        // The section is matched by name first, and the stored index is used only when no source
        // has that name. For example, a record with name ep3 and index 2, against sources listing
        // ep3 at index 4, gives 4.
        val sectionIndex =
            if (sectionInfoList.isNotEmpty()) sectionInfoList[0].index else h.video_section_index
        val watchTime = h.watch_time
        return LastHistoryInfoModel(playerIndex, sectionIndex, watchTime)
    }

    /**
     * Server mode sends page as pg. Local mode ignores page and returns every row, wrapped with
     * code 1 and an empty message.
     */
    suspend fun list(page: Int): BaseResponse<List<HistoryEntity>> {
        if (UserHelper.isLoggedIn() && !BusinessConfigHelper.isHistoryEnabled()) {
            val map = mutableMapOf<String, String>()
            map["pg"] = page.toString()
            return HttpUtils.requestHttpNoCallback {
                DispatcherProvider.apiService().getVodHistoryList(map)
            }
        } else {
            return withContext(Dispatchers.IO) {
                val list = AppDatabaseHolder.db.historyDao().getAll()
                BaseResponse(code = 1, msg = "", data = list,)
            }
        }
    }

    /**
     * Server mode always asks for page 1 with the given limit. Local mode lets the DAO apply the
     * limit.
     */
    suspend fun listWithLimit(limit: Int): BaseResponse<List<HistoryEntity>> {
        if (UserHelper.isLoggedIn() && !BusinessConfigHelper.isHistoryEnabled()) {
            val map = mutableMapOf<String, String>()
            map["pg"] = "1"
            map["limit"] = limit.toString()
            return HttpUtils.requestHttpNoCallback {
                DispatcherProvider.apiService().getVodHistoryList(map)
            }
        } else {
            return withContext(Dispatchers.IO) {
                val list = AppDatabaseHolder.db.historyDao().getAllWithLimit(limit)
                BaseResponse(code = 1, msg = "", data = list,)
            }
        }
    }

    /**
     * The local row is deleted only in local mode, but the delete request is sent to the server in
     * every mode, and its response is not checked.
     */
    suspend fun removeById(id: Int) {
        if (!UserHelper.isLoggedIn() || BusinessConfigHelper.isHistoryEnabled()) {
            withContext(Dispatchers.IO) {
                AppDatabaseHolder.db.historyDao().deleteById(id)
            }
        }
        val map = mutableMapOf<String, String>()
        map["id"] = "$id"
        HttpUtils.requestHttpNoCallback {
            DispatcherProvider.apiService().deleteVodHistory(map)
        }
    }


    suspend fun saveHistory(
        vi: VodInfo,
        positionSecond: Int,
        currentPositionSecond: Long,
        totalDurationSecond: Long,
        player: VodUrlWithPlayer,
        videoSection: String,
    ) {
        // A zero total duration or an empty video name means nothing is saved.
        if (totalDurationSecond == 0L) return
        if (StringChecks.isEmpty(vi.vod_name)) return
        var history = HistoryEntity(
            vod_id = vi.vod_id,
            vod_name = vi.vod_name,
            vod_pic = vi.vod_pic,
            video_section_name = videoSection,
            video_section_index = positionSecond,
            watch_time = currentPositionSecond,
            total_time = totalDurationSecond,
            player_code = player.code,
            create_time = System.currentTimeMillis()
        )
        withContext(Dispatchers.IO) {
            // This is an upsert keyed by vod_id, so each video keeps one row. Its progress is
            // overwritten, and create_time is refreshed, which makes the row eligible for the next
            // offline sync.
            if (AppDatabaseHolder.db.historyDao().findById(history.vod_id) == null) {
                AppDatabaseHolder.db.historyDao().insert(history)
            } else {
                AppDatabaseHolder.db.historyDao().update(history)
            }
        }
    }
}
