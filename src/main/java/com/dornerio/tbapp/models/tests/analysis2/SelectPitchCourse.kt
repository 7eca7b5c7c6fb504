/*
 * Wraps a mutable ArrayList of Course objects; the list's contents can change, though the
 * reference cannot.
 */
package com.dornerio.tbapp.models.tests.analysis2

import com.dornerio.tbapp.models.coursesCategory.Course

import java.util.ArrayList

data class SelectPitchCourse(
    val premiumClasses: ArrayList<Course>
)
