/*
 * Holds six tag fields that Gson reads from capitalized JSON keys; each is typed Any, so whatever
 * JSON shape arrives is accepted.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestions

import com.google.gson.annotations.SerializedName

data class OldTags(
    @SerializedName("Chapter")
    var chapter: Any,
    @SerializedName("Exam")
    var exam: Any,
    @SerializedName("SubTopic")
    var subTopic: Any,
    @SerializedName("SubTopic1")
    var subTopic1: Any,
    @SerializedName("Subject")
    var subject: Any,
    @SerializedName("Topic")
    var topic: Any
)
