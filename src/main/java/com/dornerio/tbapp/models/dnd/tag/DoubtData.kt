package com.dornerio.tbapp.models.dnd.tag

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Tags grouped under the payload keys "subject", "other" and "chapter"; any group may be null.
 */
@Keep
data class DoubtData(
    @c_2("subject")
    val subjectTags: ArrayList<DoubtTag>?,
    @c_2("other")
    val otherTags: ArrayList<DoubtTag>?,
    @c_2("chapter")
    val chapterTags: ArrayList<DoubtTag>?
)
