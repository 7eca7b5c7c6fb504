/*
 * Wraps the single type string that ClassProperties carries as its classType.
 */
package com.dornerio.tbapp.models.selvoLia.schedule

data class ClassType(
        val type: String
)
