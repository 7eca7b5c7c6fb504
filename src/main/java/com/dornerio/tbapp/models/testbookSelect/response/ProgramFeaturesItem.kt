/*
 * Pairs an optional Image with optional text for one program feature.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class ProgramFeaturesItem(
    val image: Image? = null,
    val text: String? = null
)
