/*
 * Suspends the caller and later resumes it with the given exception from a task on the Default
 * dispatcher, so the exception is always thrown after a real suspension.
 */
package coroutine.support

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

/**
 * 挂起，然后在 Default 调度器上以该异常恢复
 */
suspend fun suspendAndThrow(exception: Exception): Unit = suspendCoroutineUninterceptedOrReturn {
    // 分发到 Default 调度器
    Dispatchers.Default.dispatch(it.context, Runnable {
        // 以异常恢复协程
        it.intercepted().resumeWithException(exception)
    })
    // Marks the coroutine as suspended, so nothing is thrown here and the queued task's resume is
    // what completes this call.
    COROUTINE_SUSPENDED
}
