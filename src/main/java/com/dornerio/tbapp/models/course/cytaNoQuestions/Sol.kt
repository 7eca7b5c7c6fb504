/*
 * Holds a solution from JSON with metadata and value, convertible to Questions.Solution.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestions

import com.dornerio.tbapp.models.misc.Questions
import com.google.gson.annotations.SerializedName

data class Sol(
    @SerializedName("addedon")
    var addedon: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("type")
    var type: String,
    @SerializedName("updatedon")
    var updatedon: String,
    @SerializedName("value")
    var value: String
) {
    /**
     * Only value is copied into the new Solution; addedon, id, type and updatedon are dropped.
     */
    val solutionModel: Questions.Solution get() {
        val solutionModel = Questions.Solution()
        solutionModel.value = value
        return solutionModel
    }
}
