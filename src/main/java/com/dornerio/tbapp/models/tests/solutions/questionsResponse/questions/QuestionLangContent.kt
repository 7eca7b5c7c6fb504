/*
 * Gson model of a question's content: its HTML text, a nullable option list, a Range and a
 * nullable comprehension passage, all read by Question.
 */
package com.dornerio.tbapp.models.tests.solutions.questionsResponse.questions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.Range

@Keep
data class QuestionLangContent(
    @SerializedName("options") val options: List<OptionsItem>?,
    @SerializedName("value") var value: String = "",
    @SerializedName("Range") val range: Range,
    @SerializedName("comp") val comp: String?
)
