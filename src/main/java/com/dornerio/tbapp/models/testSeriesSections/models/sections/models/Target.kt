package com.dornerio.tbapp.models.testSeriesSections.models.sections.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep stops shrinking from renaming these fields; c_2 maps "_id" to id.
 */
@Keep
data class Target(
    @c_2("_id")
    var id: String,
    @c_2("title")
    var title: String
)
