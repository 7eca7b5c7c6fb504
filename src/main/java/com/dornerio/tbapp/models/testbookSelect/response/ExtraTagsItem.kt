/*
 * Pairs a tag title with its color, both optional strings.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class ExtraTagsItem(
    val color: String? = null,
    val title: String? = null
)
