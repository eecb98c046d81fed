/*
 * Holds one user's account details, login token and invite code as read-only string fields.
 */
package com.tellara.vip.model.common

/**
 * Every field has a default, so callers may pass any subset by name; as a data class, instances
 * compare by field values.
 */
data class UserInfoModel(
    val user_id: String = "",
    val token: String = "",
    val user_name: String = "",
    val user_email: String = "",
    val user_nick_name: String = "",
    val user_points: String = "",
    val user_end_time: String = "",
    val user_portrait_origin: String = "",
    val user_portrait: String = "",
    val user_type: String = "",
    val invite_code: String = "",
)
