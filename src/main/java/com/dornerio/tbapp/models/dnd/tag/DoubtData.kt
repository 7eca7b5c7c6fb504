/*
 * Holds a DoubtTagResponse's tags as three nullable lists under the JSON keys "subject", "other"
 * and "chapter".
 */
package com.dornerio.tbapp.models.dnd.tag

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DoubtData(
    @SerializedName("subject")
    val subjectTags: ArrayList<DoubtTag>?,
    @SerializedName("other")
    val otherTags: ArrayList<DoubtTag>?,
    @SerializedName("chapter")
    val chapterTags: ArrayList<DoubtTag>?
)
