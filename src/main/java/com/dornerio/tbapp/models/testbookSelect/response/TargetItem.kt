/*
 * Target entry with nullable id, title and primary flag, all defaulting to null.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class TargetItem(
    val isPrimary: Boolean? = null, val id: String? = null, val title: String? = null
)
