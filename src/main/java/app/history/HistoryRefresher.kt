/*
 * Signals play-history changes by bumping a counter, and lets the history page reload on each
 * signal.
 */
package app.history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map

/**
 * 播放记录变化的通知（删除、同步、登录/退出后），观看记录页、推荐页"继续观看"和我的页面收到后重新加载。
 * 连续的几次通知合并为一次。
 */
object HistoryRefresher {
    /**
     * drop(1) in refreshFlow skips the value a StateFlow replays on subscription, so only later
     * bumps reach collectors.
     */
    private val version = MutableStateFlow(0L)

    /** 播放记录已变化 */
    @JvmStatic
    fun refresh() {
        version.value = version.value + 1
    }

    @JvmStatic
    fun notifyRefreshed() = refresh()

    /** 离开详情页时：播放记录可能已变化 */
    @JvmStatic
    fun syncOnExit() = refresh()

    /** 每次变化发出一次（订阅时不发） */
    @JvmStatic
    fun refreshFlow(): Flow<Boolean> = version.drop(1).map { true }

    @JvmStatic
    fun events(): Flow<Boolean> = refreshFlow()
}

/** 观看记录页：播放记录变化时重新加载列表 */
suspend fun loadAndBind(fragment: HistoryFragment) {
    // collect never returns on its own, so this suspends until the caller's coroutine is
    // cancelled.
    HistoryRefresher.refreshFlow().collect { fragment.onReload() }
}
