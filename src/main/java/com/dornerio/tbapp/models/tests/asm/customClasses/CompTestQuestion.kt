/*
 * Pairs a question string with its raw data string, both defaulting to empty.
 */
package com.dornerio.tbapp.models.tests.asm.customClasses

data class CompTestQuestion(
        var question: String = "",
        var rawData: String = "",
)
