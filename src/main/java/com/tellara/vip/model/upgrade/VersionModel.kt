/*
 * Upgrade version data; force defaults to zero, other fields to empty strings.
 */
package com.tellara.vip.model.upgrade

data class VersionModel(
    val title:String = "",
    val force:Int = 0,
    val url:String = "",
    val code:String = "",
    val desc:String = ""
)
