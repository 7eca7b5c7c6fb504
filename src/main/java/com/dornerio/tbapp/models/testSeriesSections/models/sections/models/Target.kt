package com.dornerio.tbapp.models.testSeriesSections.models.sections.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming these fields; SerializedName maps "_id" to id.
 */
@Keep
data class Target(
    @SerializedName("_id")
    var id: String,
    @SerializedName("title")
    var title: String
)
