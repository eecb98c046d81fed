/*
 * Wraps a result code, message, paging flag and typed payload; success means the code equals
 * ResCode.OK's code.
 */
package com.tellara.vip.model.common

data class BaseResponse<T>(
    val code: Int,
    val msg: String="",
    val has_more: Boolean = false,
    val no_content_permission: Boolean = false,
    val data: T? = null
) {
    fun isSuccess() = code == ResCode.OK.code

    /** 属性形式（Kotlin 调用方写作 resp.isSuccess） */
    val isSuccess: Boolean
        /**
         * JvmName is needed because this getter would otherwise have the same JVM signature as
         * isSuccess().
         */
        @JvmName("isSuccessValue") get() = isSuccess()

    /** 函数形式（Kotlin 调用方写作 resp.getData()） */
    @JvmName("dataValue")
    fun getData(): T? = data
}
