/*
 * Pairs an image URL with raw data text, both defaulting empty.
 */
package com.dornerio.tbapp.models.tests.asm.customClasses

data class ASMFixedComp(
    var imageUrl: String = "",
    var rawData: String = ""
)
