/*
 * Mutable request naming a missed question with entity, parent, lesson and polling details.
 */
package com.dornerio.tbapp.models.liveClassPolling

import com.dornerio.tbapp.models.liveClassPolling.firebase.PublishedQuestion

/**
 * The default publishedQuestion is built once from the constructor's quesId; reassigning quesId
 * later does not rebuild it.
 */
data class MissedQuestionRequest(
    var entityId: String,
    var quesId: String = "",
    var parentId: String = "",
    var parentType: String = "",
    var lessonId: String = "",
    var publishedQuestion: PublishedQuestion = PublishedQuestion(quesId),
    var isAutoInterval: Boolean = false,
    var pollingMethod: String = ""
)
