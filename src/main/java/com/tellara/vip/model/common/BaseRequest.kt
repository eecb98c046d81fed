/*
 * Bundles a token, a JSON-body flag and nullable string params; params has no default, so it must
 * be passed, possibly as null.
 */
package com.tellara.vip.model.common

data class BaseRequest(
    val token: String = "",
    val isJsonBody: Boolean = false,
    val params: Map<String,String>?,
)
