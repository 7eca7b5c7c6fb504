/*
 * Holds a module's id, name and type, each of which may be null.
 */
package com.dornerio.tbapp.models.selvoLia.currentActivity

data class ClassModule(
    val id: String?,
    val name: String?,
    val type: String?
)
