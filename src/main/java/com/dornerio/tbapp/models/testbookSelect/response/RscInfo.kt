/*
 * Carries a previous start time, an old entity id and a status as optional strings.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class RscInfo(
    val prevStartTime: String? = null,
    val oldEntityId: String? = null,
    val status: String? = null
)
