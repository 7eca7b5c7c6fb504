/*
 * Super-group entry with nullable id, title and primary flag, shaped like TargetItem.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class TargetSuperGroupItem(
    val isPrimary: Boolean? = null,
    val id: String? = null,
    val title: String? = null
)
