/*
 * Plain question model pairing a required qid with optional text, options and type.
 */
package com.dornerio.tbapp.models.scholarshipTest.survey

data class Question(
    val qid: String,
    val ques: String?,
    val options: List<Option>?,
    val type: String?
)
