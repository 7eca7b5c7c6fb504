/*
 * Holds a description and an isInstruction flag, defaulting to an empty string and false.
 */
package com.dornerio.tbapp.models.tests.asm.customClasses

data class UnattemptedSectionsSummaryData(
    var description: String = "",
    var isInstruction: Boolean = false
)
