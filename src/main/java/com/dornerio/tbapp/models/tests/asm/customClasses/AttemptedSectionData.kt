/*
 * One summary row: an Int title, its text value, a last-row flag.
 */
package com.dornerio.tbapp.models.tests.asm.customClasses

data class AttemptedSectionData(
    var title: Int = 0,
    var titleValue: String = "",
    var isLastElement: Boolean = false
)
