/*
 * Pairs an Int itemName with a String itemValue for one summary entry.
 */
package com.dornerio.tbapp.models.tests.asm.customClasses

data class SectionSummaryData(
    var itemName: Int = 0,
    var itemValue: String = ""
)
