/*
 * Carries the seats left for a course as text rather than a number.
 */
package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep

@Keep
data class EnrollCourseItem(
   val seatsLeft: String
)
