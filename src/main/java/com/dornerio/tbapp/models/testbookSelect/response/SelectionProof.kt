/*
 * Only id is typed as a string, while name, title and url accept values of any type.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class SelectionProof(
    val name: Any? = null,
    val id: String? = null,
    val title: Any? = null,
    val url: Any? = null
)
