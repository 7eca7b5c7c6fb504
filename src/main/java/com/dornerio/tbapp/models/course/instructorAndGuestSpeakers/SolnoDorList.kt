/*
 * An optional list of SolnoDor entries, with text shown alongside it.
 */
package com.dornerio.tbapp.models.course.instructorAndGuestSpeakers

import androidx.annotation.Keep

@Keep
data class SolnoDorList(
    var list : MutableList<SolnoDorData>? = null,
    var secondaryText : String = ""
)
