/*
 * Holds one test series entry for the live panel: fixed series details plus mutable flags for list
 * position, search page, super status and goal, which callers set after creation.
 */
package com.dornerio.tbapp.models.livePanel.model

import androidx.annotation.Keep

import com.dornerio.tbapp.models.testSeries.enrolledTest.StudentStats

@Keep
data class TestSeries(
    val colourHex: String,
    val freeTestCount: Int?,
    val icon: String,
    val id: String,
    val name: String,
    val paidTestCount: Int?,
    val slugUrl: String,
    val studentStats: StudentStats,
    var isLastItem : Boolean = false,
    var isFirstItem : Boolean = false,
    var searchPage: String? = "",
    var position: Int = 0,
    var isSuper: Boolean = false,
    var goalId: String? = null,
    var goalTitle: String? = null
): Cloneable{
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Object.clone copies fields shallowly, so the copy shares the original's StudentStats
        // instance.
        return super.clone()
    }
}
