/*
 * Immutable record of qid, mo and a Long time; no serialization annotations.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestions

data class ServerQuestionResponse(val qid: String, val mo: String, val time: Long)
