/*
 * Holds four string attributes, each defaulting to an empty string when not supplied.
 */
package com.tellara.vip.model.main.model

import com.google.gson.annotations.SerializedName

data class TypeExtendX(
    val area: String = "",
    @field:SerializedName("class")
    val clazz: String = "",
    val lang: String = "",
    val year: String = "",
)
