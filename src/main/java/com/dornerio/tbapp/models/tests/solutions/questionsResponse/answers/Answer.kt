/*
 * Models one answered question in a test's solutions, read from JSON by Gson through the
 * serialized names. It holds the question's scoring rules (correct option or options, positive and
 * negative marks, partial marking), the student's response and status, the solution, and the
 * question's Stats. isBookMarked has no serialized name, so Gson matches it by its field name.
 */
package com.dornerio.tbapp.models.tests.solutions.questionsResponse.answers

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.misc.Questions
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.Range
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.questions.PartialMarks

@Keep
data class Answer (
    @SerializedName("range")
    val range: Range,
    @SerializedName("correctOption")
    val correctOption: String = "",
    @SerializedName("posMarks")
    val posMarks: Double = 0.0,
    @SerializedName("tags")
    val tags: List<String>?,
    @SerializedName("studentResponse")
    val studentResponse: StudentResponse,
    @SerializedName("partialM")
    val partialM: PartialMarks,
    @SerializedName("sol")
    val solutions: Solutions,
    @SerializedName("marksObtained")
    val marksObtained: Double = 0.0,
    @SerializedName("multiCorrectOptions")
    val multiCorrectOptions: ArrayList<String>? = null,
    @SerializedName("negMarks")
    val negMarks: Double = 0.0,

    @SerializedName("stats")
    val stats: Stats,
    @SerializedName("studentResStatus")
    val studentResStatus: String = "",
    @SerializedName("votes")
    var votes: Int = 0,
    @SerializedName("isPartialMarking")
    val isPartialMarking: Boolean = false,
    var isBookMarked: Boolean,
    @SerializedName("isOvertime")
    var isOvertime: Boolean = false
){
    /**
     * Builds a new Questions.NumericalRange on every read, copying start and end from range, so
     * changing the returned model leaves range unchanged.
     */
    val numericalRangeModel: Questions.NumericalRange get() {
        val model = Questions.NumericalRange()
        model.start = this.range.start
        model.end = this.range.end
        return model
    }
}
