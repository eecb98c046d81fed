package app.coroutine

import app.converter.Converter
import app.option.Options
import app.provider.Provider
import app.response.ByteBufferResponse
import app.response.ResponseBody
import app.result.Result
import app.util.ByteBufferUtils
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import java.lang.reflect.Field

class CoroutineSupport() : Converter {
    // The field argument is not used.
    constructor(field: Field) : this()

    override fun decode(resource: Provider<*>, options: Options): Provider<*> {
        val byteBuffer = (resource.get() as ResponseBody).getBuffer()
        return ByteBufferResponse(ByteBufferUtils.toBytes(byteBuffer))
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
        fun createFailure(exception: Throwable): Any = Result.ResultFailure(exception)

        @JvmStatic
        fun <T, R> ScopeCoroutine<T>.startUndispatched(receiver: R, block: suspend R.() -> T): Any? {
            val result: Any? = try {
                block.startCoroutineUninterceptedOrReturn(receiver, this)
            } catch (e: Throwable) {
                CompletedExceptionally(e)
            }

            if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

            val res = makeCompletingOnce(result)
            if (res === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED

            if (res is CompletedExceptionally) throw res.cause
            return res.unboxState()
        }

        /**
         * Throws the exception stored in the [Result] if it holds a failure.
         */
        @JvmStatic
        fun throwOnFailure(result: Any?) {
            if (result is Result.ResultFailure) throw result.exception
        }
    }

}
