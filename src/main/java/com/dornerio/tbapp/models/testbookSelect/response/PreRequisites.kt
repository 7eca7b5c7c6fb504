/*
 * Pairs optional prerequisite text with an optional list of comment strings.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class PreRequisites(
    val comments: List<String>? = null,
    val text: String? = null
)
