/*
 * When run, switches to the main dispatcher and tells the presenter to cancel its timer tick.
 */
package app.player.presenter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 自动隐藏进度条的定时器
 */
class AutoHideProcessBarTimer(private val presenter: VideoDetailPlayerColumnPresenter) {

    suspend fun run() {
        withContext(Dispatchers.Main) {
            presenter.onCancelTimerTick()
        }
    }

}
