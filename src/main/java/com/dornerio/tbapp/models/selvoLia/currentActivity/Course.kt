/*
 * Describes a class and its section, with an optional module and a live flag.
 */
package com.dornerio.tbapp.models.selvoLia.currentActivity

data class Course(
    val isLive: Boolean,
    val classId: String,
    val classTitle: String,
    val classModule: ClassModule?,
    val sectionId: String,
    val sectionName: String
)
