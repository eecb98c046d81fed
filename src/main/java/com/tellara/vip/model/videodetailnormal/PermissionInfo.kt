/*
 * Carries four integer permission and trial fields, each read-only and defaulting to zero.
 */
package com.tellara.vip.model.videodetailnormal

data class PermissionInfo(
    val play_need_permission: Int = 0,
    val play_permission: Int = 0,
    val trysee : Int = 0,
    val trysee_permission: Int = 0
)
