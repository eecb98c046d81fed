package com.tellara.vip.model.common

data class BaseResponse<T>(
    val code: Int,
    val msg: String="",
    val has_more: Boolean = false,
    val no_content_permission: Boolean = false,
    val data: T? = null
) {
    fun isSuccess() = code == ResCode.OK.code
}
