/*
 * Immutable data holder grouping a title with MockTests, OnlineCourses, TotalPypCount and
 * ActiveGlobalPasses values, an exam count and student names. examCount is a String while
 * examCountInt defaults to 0 independently, so callers must set both. showDashedDivider defaults
 * to true.
 */
package com.dornerio.tbapp.models.viewType

import androidx.annotation.Keep
import com.dornerio.tbapp.models.pageScreen.ActiveGlobalPasses
import com.dornerio.tbapp.models.pageScreen.MockTests
import com.dornerio.tbapp.models.pageScreen.OnlineCourses
import com.dornerio.tbapp.models.pageScreen.TotalPypCount

/**
 * students is a mutable ArrayList, so changing it afterwards changes this object's equals and
 * hashCode results.
 */
@Keep
data class PassPageTitle(
        val title: String,
        val mockTests: MockTests,
        val courses: OnlineCourses,
        val pypCount: TotalPypCount,
        val activeGlobalPasses: ActiveGlobalPasses,
        val examCount: String,
        val students: ArrayList<String>,
        val examCountInt: Int = 0,
        val showDashedDivider: Boolean = true
)
