/*
 * Carries a tag's name, id and type, each nullable and null by default.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class DoubtTag(
    val name: String? = null,
    val id: String? = null,
    val type: String? = null
)
