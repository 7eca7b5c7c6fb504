/*
 * Holds one question's content as Gson reads it from JSON and turns it into a
 * Questions.QuestionContent model. The getter copies the plain text fields, converts each solution
 * and option through its own model getter, and converts the range and the mco list into arrays.
 * Solution and option arrays are set only when their source lists are non-null, so a missing list
 * leaves the target's default value in place.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestions

import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.misc.Questions

data class CytaNoQuestionContent(

    @SerializedName("author") var author: Author,
    @SerializedName("co") var co: String,
    @SerializedName("hint") var hint: Hint,
    @SerializedName("options") var options: MutableList<Option>?,
    @SerializedName("range") var range: Range,
    @SerializedName("sol") var sol: MutableList<Sol>?,
    @SerializedName("typist") var typist: Typist,
    @SerializedName("value") var value: String,
    var comp: String,

    @SerializedName("mco")
    var mco: MutableList<String>

) {

    /**
     * Each read builds a new QuestionContent, so edits made to the returned object are never
     * written back into this class.
     */
    val questionContentModel: Questions.QuestionContent
        get() {

            val lowQualityContent = Questions.QuestionContent()
            lowQualityContent.co = this.co
            lowQualityContent.comp = this.comp
            lowQualityContent.value = this.value

            val tempSolution = ArrayList<Questions.Solution>()
            // A null sol list leaves lowQualityContent.sol unset, while an empty list sets it to
            // an empty array.
            sol?.let {
                for (item in it) {
                    tempSolution.add(item.solutionModel)
                }
                lowQualityContent.sol = tempSolution.toTypedArray()
            }

            val tempOptions = ArrayList<Questions.Options>()
            options?.let {
                for (item in it) {
                    tempOptions.add(item.optionModel)
                }
                lowQualityContent.options = tempOptions.toTypedArray()
            }

            lowQualityContent.range = this.range.numericalRangeModel
            lowQualityContent.let {
                mco?.let { mcoList ->
                    lowQualityContent.mco = mcoList.toTypedArray()
                }
            }
            return lowQualityContent
        }

    /**
     * Only value is printed, which keeps log output short.
     */
    override fun toString(): String {
        return "value='$value'"
    }
}
