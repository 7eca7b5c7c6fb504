package com.dornerio.tbapp.models.passes.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Gson reads either the short or long key for header and content; the alternate names only apply
 * when deserializing.
 */
@Keep
data class FaqItem(
    // question text
    @SerializedName("ques", alternate = ["question"])
    val header: String,
    // answer content
    @SerializedName("ans", alternate = ["answer"])
    val content: String,
    // whether the content is expanded or not
    var isExpanded: Boolean,
    // position of the item
    private var position: Int = 0

)
