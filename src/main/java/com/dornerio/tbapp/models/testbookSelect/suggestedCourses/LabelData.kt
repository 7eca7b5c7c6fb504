/*
 * Pairs a condition and a label with mutable, nullable background and icon integers.
 */
package com.dornerio.tbapp.models.testbookSelect.suggestedCourses

import androidx.annotation.Keep

@Keep
data class LabelData(
        val condition:String?,
        val label:String?,
        var background:Int?,
        var icon:Int?
)
