/*
 * Wraps one items value typed Any, so readers must cast it.
 */
package com.dornerio.tbapp.models.targetFamilyResponse

data class ExamsResponse(
        val items: Any
)
