/*
 * Has the same two optional string fields as Slug, but is a separate type, so the two do not
 * interchange.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class Slug1(
    val prefix: String? = null,
    val suffix: String? = null
)
