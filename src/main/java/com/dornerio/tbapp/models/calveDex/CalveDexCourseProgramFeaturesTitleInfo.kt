/*
 * Holds one non-null title string, empty unless a value is given.
 */
package com.dornerio.tbapp.models.calveDex

import androidx.annotation.Keep

@Keep
data class CalveDexCourseProgramFeaturesTitleInfo(
    var title: String = ""
)
