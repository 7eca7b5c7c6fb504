/*
 * Mutable assignment details in which every field is nullable and defaults to null, with deadline
 * and availableFrom kept as strings and extraDays as whole days.
 */
package com.dornerio.tbapp.select.assignmentModule.data.model

import androidx.annotation.Keep

@Keep
data class AssignmentDetailsNecessary(
    var totalMarks: String? = null,
    var type: String? = null,
    var entityName: String? = null,
    var resource: String? = null,
    val name: String? = null,
    var isMajor: Boolean? = null,
    var id: String? = null,
    var deadline: String? = null,
    var availableFrom: String? = null,
    var extraDays: Int? = null,
    var courseName: String? = null
)
