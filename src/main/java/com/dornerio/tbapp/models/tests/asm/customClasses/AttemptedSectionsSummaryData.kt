/*
 * Groups a section name with its mutable list of AttemptedSectionData rows.
 */
package com.dornerio.tbapp.models.tests.asm.customClasses

data class AttemptedSectionsSummaryData(
    var sectionName: String = "",
    val list: MutableList<AttemptedSectionData>
)
