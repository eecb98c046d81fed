/*
 * Base ViewModel holding one UiChange bundle of one-shot page events and a request helper. The
 * helper runs a suspending call on the IO dispatcher and reports the outcome. The events, uiState,
 * uiState(), loadingLiveData() and sharedState() accessors all return the same uiChange object, so
 * a page may observe under one name what a ViewModel posts under another.
 */
package com.tellara.vip.lib.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.SingleEventLiveData
import com.tellara.vip.model.common.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel基类：页面的 UI 事件（BaseActivity/BaseFragment 观察）及网络请求
 */
open class BaseViewModel : ViewModel(), DefaultLifecycleObserver {

    /** 页面 UI 事件（唯一一组），下面几个名字指向同一个对象 */
    val uiChange = UiChange()

    val events: UiChange get() = uiChange

    /**
     * From Java this getter is named getUiStateProperty(), not getUiState().
     */
    @get:JvmName("getUiStateProperty")
    val uiState: UiChange get() = uiChange

    fun uiState(): UiChange = uiChange

    fun loadingLiveData(): UiChange = uiChange

    fun sharedState(): UiChange = uiChange

    class UiChange {
        /** 关闭加载弹窗 */
        val dismissLoadingEvent = SingleEventLiveData<Void?>()
        /** 显示加载弹窗 */
        val showLoadingEvent = SingleEventLiveData<String?>()
        /** 显示错误页（可重新加载） */
        val showErrorEvent = SingleEventLiveData<Void?>()
        /** 显示空页面 */
        val showEmptyEvent = SingleEventLiveData<Void?>()
        /** 显示内容 */
        val showContentEvent = SingleEventLiveData<Void?>()
        /** 吐司消息 */
        val toastEvent = SingleEventLiveData<String>()

        // 同一组事件在各页面中的叫法
        val primary get() = dismissLoadingEvent
        /**
         * Each alias returns one of the six events above, not a new LiveData. For example, error
         * and toast both give toastEvent, primaryEvent and loading give showLoadingEvent, and
         * primaryMessage gives showErrorEvent.
         */
        val primaryEvent get() = showLoadingEvent
        val primaryMessage get() = showErrorEvent
        val secondary get() = showEmptyEvent
        val secondaryEvent get() = showContentEvent
        val secondaryMessage get() = toastEvent
        val loading get() = showLoadingEvent
        val loadingState get() = showLoadingEvent
        val error get() = toastEvent
        val toast get() = toastEvent
        fun detailEvent() = dismissLoadingEvent
    }

    /**
     * 发起请求：成功时回调 success(data)；失败时回调 error，showErrorPage 为 true 时显示错误页
     */
    fun <T> request(
        block: suspend CoroutineScope.() -> BaseResponse<T>,
        success: (T?) -> Unit,
        error: (Throwable) -> Unit = {},
        showErrorPage: Boolean = false
    ) {
        // Inside viewModelScope the call is cancelled when the ViewModel is cleared. block runs on
        // Dispatchers.IO, while success and error run back on the scope's main dispatcher.
        viewModelScope.launch {
            // runCatching turns any thrown exception into a failed result instead of letting it
            // escape the coroutine.
            val result = runCatching { withContext(Dispatchers.IO) { block() } }
            val response = result.getOrNull()
            if (response != null && response.isSuccess()) {
                // With showErrorPage set, content is shown before success runs, and the error page
                // is shown after error runs. Without it, page state is left untouched.
                if (showErrorPage) uiChange.showContentEvent.value = null
                success(response.data)
            } else {
                // error receives the thrown exception if the call threw. Otherwise the response
                // was not successful, so an IllegalStateException carries its msg, or an empty
                // message if msg is null.
                error(result.exceptionOrNull() ?: IllegalStateException(response?.msg ?: ""))
                if (showErrorPage) uiChange.showErrorEvent.value = null
            }
        }
    }
}
