/*
 * Holds an optional entity id and parent id, both null by default.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class PromoMetaDetails(
    val entityId: String? = null,
    val parentId: String? = null
)
