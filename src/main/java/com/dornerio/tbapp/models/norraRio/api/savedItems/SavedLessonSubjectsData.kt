/*
 * Payload that Gson fills from JSON: a subjects list of the savedItems Subject type, where the
 * list and each entry may be null.
 */
package com.dornerio.tbapp.models.norraRio.api.savedItems

import androidx.annotation.Keep

import com.dornerio.tbapp.models.savedItems.Subject

import com.google.gson.annotations.SerializedName

@Keep
data class SavedLessonSubjectsData(
    @SerializedName("subjects") val subjects: List<Subject?>?
)
