/*
 * Signals collection changes by bumping a counter that subscribers watch.
 */
package app.collection.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map

/**
 * 收藏变化的通知（删除、收藏/取消收藏、登录/退出后），我的收藏页收到后重新加载。收藏只保存在服务器上。
 * 连续的几次通知合并为一次。
 */
object CollectionStore {
    /**
     * The counter's current value is replayed to each new collector, and visibilityFlow skips it
     * with drop(1). For example, a subscriber arriving at 3 hears nothing until the counter
     * reaches 4.
     */
    private val version = MutableStateFlow(0L)

    /** 收藏列表已变化 */
    @JvmStatic
    fun reloadList() {
        version.value = version.value + 1
    }

    @JvmStatic
    fun reloadCount() = reloadList()

    @JvmStatic
    fun refresh() = reloadList()

    /** 离开详情页时：收藏可能已变化 */
    @JvmStatic
    fun syncOnExit() = reloadList()

    /** 每次变化发出一次（订阅时不发） */
    @JvmStatic
    fun visibilityFlow(): Flow<Boolean> = version.drop(1).map { true }
}
