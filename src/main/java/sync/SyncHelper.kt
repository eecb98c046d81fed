/*
 * Refreshes history first, then reloads the collection list, one suspending call after the other.
 */
package sync

import app.collection.data.CollectionStore
import app.history.HistoryRefresher

/**
 * 启动同步之后，通知各页面重新加载播放记录和收藏
 */
object SyncHelper {
    suspend fun sync() {
        HistoryRefresher.refresh()
        CollectionStore.reloadList()
    }
}
