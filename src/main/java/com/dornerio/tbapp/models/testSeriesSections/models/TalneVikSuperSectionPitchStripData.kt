/*
 * Holds only an id that defaults to 1, with no Gson key annotations.
 */
package com.dornerio.tbapp.models.testSeriesSections.models

import androidx.annotation.Keep

@Keep
data class TalneVikSuperSectionPitchStripData(
    val id: Int = 1
)
