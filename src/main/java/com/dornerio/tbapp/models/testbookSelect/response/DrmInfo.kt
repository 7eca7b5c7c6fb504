/*
 * Holds a manifest URL and a content id, either of which may be null.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class DrmInfo(
    val manifestUrl: String? = null,
    val contentId: String? = null
)
