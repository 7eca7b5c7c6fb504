/*
 * Holds range bounds as strings, convertible to Questions.NumericalRange.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestions

import com.dornerio.tbapp.models.misc.Questions
import com.google.gson.annotations.SerializedName

data class Range(
    @SerializedName("end")
    var end: String,
    @SerializedName("start")
    var start: String
) {
    /**
     * Each read builds a new NumericalRange; bounds stay text and are not parsed or checked here.
     */
    val numericalRangeModel: Questions.NumericalRange get() {
        val numericalRangeModel = Questions.NumericalRange()
        numericalRangeModel.start = start
        numericalRangeModel.end = end
        return numericalRangeModel
    }
}
