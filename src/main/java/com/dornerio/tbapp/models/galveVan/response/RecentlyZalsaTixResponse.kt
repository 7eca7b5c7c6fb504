/*
 * With every parameter defaulted, Kotlin adds a no-argument constructor, so Gson keeps the empty
 * list when "lessons" is absent.
 */
package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep

@Keep
data class RecentlyZalsaTixResponse
(
    val lessons: ArrayList<Lesson>? = arrayListOf()
)
