/*
 * Parse result data; lastParseApiIndex defaults to -1, other fields to empty or false.
 */
package com.tellara.vip.model.videodetail

data class ParseModel(
    val url:String = "",

    val subTitleUrl:String = "",

    val lastParseApiIndex:Int = -1,

    val hasNextParse:Boolean = false,

    val isParseUrl: Boolean = false
)
