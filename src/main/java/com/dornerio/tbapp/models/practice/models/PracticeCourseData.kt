/*
 * Wraps the course list; @Keep keeps its fields through code shrinking.
 */
package com.dornerio.tbapp.models.practice.models

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class PracticeCourseData(
    val courseInfo: ArrayList<CourseInfo>
)
