/*
 * Same nullable id, title and primary-flag fields as TargetItem.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class TargetItem1(
    val isPrimary: Boolean? = null,
    val id: String? = null,
    val title: String? = null
)
