package com.dornerio.tbapp.models.misc

/**
 * Question type values as the server sends them.
 */
object ModelConstants {
    const val questionTypeMCQ = Questions.QuestionTypeMCQ
    const val questionTypeMAMCQ = Questions.QuestionTypeMAMCQ
}
