/*
 * Groups LiveQuestionInfo items under a moduleId; parentTyp defaults to "class", and classId and
 * lessonId default to null.
 */
package com.dornerio.tbapp.models.liveClassPolling.db

import androidx.annotation.Keep
import com.dornerio.tbapp.models.stateHandling.course.response.LiveQuestionInfo

@Keep
data class PrinoVexQuestion(
    var moduleId : String,
    var questionList: List<LiveQuestionInfo>?,
    var classId : String? = null,
    val parentTyp : String? ="class",
    val lessonId : String?= null
)
