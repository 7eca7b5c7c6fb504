/*
 * Same shape as ASMFixedComp: image URL and raw data, defaulting empty.
 */
package com.dornerio.tbapp.models.tests.asm.customClasses

data class ASMFixedCompQuestions(
    var imageUrl: String = "",
    var rawData: String = ""
)
