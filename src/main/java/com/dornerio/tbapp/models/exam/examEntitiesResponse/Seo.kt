/*
 * Wraps one OgProperties value; @Keep stops R8 removing or renaming the class.
 */
package com.dornerio.tbapp.models.exam.examEntitiesResponse

import androidx.annotation.Keep

@Keep
data class Seo(
    val ogProperties: OgProperties
)
