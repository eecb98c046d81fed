/*
 * Reports progress as current and total sizes with an Int presenter, all three required.
 */
package com.tellara.vip.model.common

data class ProgressModel(
    val currentSize: Long, val totalSize: Long, val presenter: Int
)
