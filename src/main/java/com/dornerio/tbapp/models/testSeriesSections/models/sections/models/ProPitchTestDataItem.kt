/*
 * Its mutable fields all default to empty strings, so it can be built with no arguments and filled
 * in later.
 */
package com.dornerio.tbapp.models.testSeriesSections.models.sections.models

data class ProPitchTestDataItem(
    var ctaText: String = "",
    var headingText: String = "",
    var testSeriesName: String = ""
)
