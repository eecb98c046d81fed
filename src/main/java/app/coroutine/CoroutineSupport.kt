/*
 * Converts a Glide GIF resource into a byte-array resource built from the drawable's buffer, and
 * offers static helpers that reach Kotlin and kotlinx.coroutines internals, which the file-level
 * suppression permits. The transcoder and the helpers share no state. startUndispatched runs a
 * block on the caller's thread and settles the scope coroutine's completion. createFailure and
 * throwOnFailure build and unpack Result failures.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package app.coroutine

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.gif.GifDrawable
import kotlin.Result
import com.bumptech.glide.util.ByteBufferUtil
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import java.lang.reflect.Field

class CoroutineSupport() : ResourceTranscoder<GifDrawable, ByteArray> {
    // The field argument is not used.
    constructor(field: Field) : this()

    override fun transcode(resource: Resource<GifDrawable>, options: Options): Resource<ByteArray>? {
        // The drawable's buffer is turned into a byte array by ByteBufferUtil, and that array
        // backs the returned BytesResource.
        val byteBuffer = resource.get().getBuffer()
        return BytesResource(ByteBufferUtil.toBytes(byteBuffer))
    }

    companion object {
        /**
         * Throws an [IllegalStateException] if the [value] is false.
         */
        @JvmStatic
        fun checkState(value: Boolean, format: String, vararg args: Any?) {
            if (!value) {
                throw IllegalStateException(String.format(format, *args))
            }
        }


        @JvmStatic
        fun createFailure(exception: Throwable): Any = Result.Failure(exception)

        @JvmStatic
        fun <T, R> ScopeCoroutine<T>.startUndispatched(receiver: R, block: suspend R.() -> T): Any? {
            // Exceptions thrown while the block runs synchronously become CompletedExceptionally,
            // so they take the same completion path as normal results.
            val result: Any? = try {
                block.startCoroutineUninterceptedOrReturn(receiver, this)
            } catch (e: Throwable) {
                CompletedExceptionally(e)
            }

            if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

            val res = makeCompletingOnce(result)
            // The scope is still waiting for child jobs, so the caller is told the coroutine
            // suspended.
            if (res === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED

            if (res is CompletedExceptionally) throw res.cause
            // Unwraps the stored completion state into the plain value returned to the caller.
            return res.unboxState()
        }

        /**
         * Throws the exception stored in the [Result] if it holds a failure.
         */
        @JvmStatic
        fun throwOnFailure(result: Any?) {
            if (result is Result.Failure) throw result.exception
        }
    }

}
