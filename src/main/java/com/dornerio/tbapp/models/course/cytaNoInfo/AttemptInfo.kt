/*
 * Holds correct, incorrect and skipped integer counts that Gson fills from the same-named JSON
 * keys.
 */
package com.dornerio.tbapp.models.course.cytaNoInfo

import com.google.gson.annotations.SerializedName

data class AttemptInfo(
    @SerializedName("correct")
    var correct: Int,
    @SerializedName("incorrect")
    var incorrect: Int,
    @SerializedName("skipped")
    var skipped: Int
)
