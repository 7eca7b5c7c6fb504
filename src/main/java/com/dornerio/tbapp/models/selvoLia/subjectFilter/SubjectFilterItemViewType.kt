/*
 * Mutable display state for one subject row, defaulting to empty strings, unselected and no
 * counts.
 */
package com.dornerio.tbapp.models.selvoLia.subjectFilter

data class SubjectFilterItemViewType(
        var courseId: String = "",
        var subjectId: String = "",
        var subjectName: String = "",
        var isSelected: Boolean = false,
        var count: Count? = null
)
