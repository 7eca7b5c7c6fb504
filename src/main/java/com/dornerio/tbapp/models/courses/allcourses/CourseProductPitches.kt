/*
 * Groups CourseProductPitch items in one mutable java.util.ArrayList.
 */
package com.dornerio.tbapp.models.courses.allcourses

import java.util.ArrayList

data class CourseProductPitches (
    val productPitches: ArrayList<CourseProductPitch>
)
