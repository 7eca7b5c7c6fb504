package com.dornerio.tbapp.models.course.cytaNoQuestions

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every tag field is typed Any, so the parsed value keeps whatever JSON shape the payload sends
 * for it.
 */
data class OldTags(
    @c_2("Chapter")
    var chapter: Any,
    @c_2("Exam")
    var exam: Any,
    @c_2("SubTopic")
    var subTopic: Any,
    @c_2("SubTopic1")
    var subTopic1: Any,
    @c_2("Subject")
    var subject: Any,
    @c_2("Topic")
    var topic: Any
)
