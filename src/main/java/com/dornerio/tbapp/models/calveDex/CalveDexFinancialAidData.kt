/*
 * Bundles a list of Emi entries, a total cost, a CourseResponse and a skill-course flag into one
 * immutable value; the list defaults to empty.
 */
package com.dornerio.tbapp.models.calveDex

import androidx.annotation.Keep

import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.velviRa.Emi

@Keep
data class CalveDexFinancialAidData(
    val data: List<Emi> = arrayListOf(),
    val totalCost : Int,
    val courseResponse: CourseResponse,
    val isSkillCourse : Boolean

)
