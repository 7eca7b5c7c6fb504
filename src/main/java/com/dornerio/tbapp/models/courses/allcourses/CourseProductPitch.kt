/*
 * Holds one pitch: two Int image values and a title.
 */
package com.dornerio.tbapp.models.courses.allcourses

data class CourseProductPitch (
    val contentImage: Int,
    val counterImage: Int,
    val title: String
)
