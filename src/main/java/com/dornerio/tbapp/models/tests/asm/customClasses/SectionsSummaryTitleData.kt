/*
 * Requires skipText at construction, while isTestCompleted defaults to false.
 */
package com.dornerio.tbapp.models.tests.asm.customClasses

data class SectionsSummaryTitleData(
    var skipText: Int,
    var isTestCompleted: Boolean = false
)
