/*
 * Mutable wrapper: its nullable "lessons" list can be reassigned after parsing.
 */
package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep

@Keep
data class LessonsByTypeResponse(
    var lessons : ArrayList<Lesson>? = ArrayList()
)
