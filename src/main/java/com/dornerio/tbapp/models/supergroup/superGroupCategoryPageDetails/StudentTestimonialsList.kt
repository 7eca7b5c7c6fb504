/*
 * Unannotated wrapper that holds a list of StudentTestimonial entries.
 */
package com.dornerio.tbapp.models.supergroup.superGroupCategoryPageDetails

data class StudentTestimonialsList(
    val studentTestimonials: List<StudentTestimonial>
)
