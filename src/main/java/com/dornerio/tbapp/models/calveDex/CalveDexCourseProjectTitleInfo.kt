/*
 * Holds one nullable title, which starts as an empty string rather than null.
 */
package com.dornerio.tbapp.models.calveDex

import androidx.annotation.Keep

@Keep
data class CalveDexCourseProjectTitleInfo(
    var title: String? = ""
)
