package com.dornerio.tbapp.models.course.cytaNoQuestions

import com.dornerio.tbapp.models.misc.Questions
import com.google.gson.annotations.SerializedName as c_2

data class Sol(
    @c_2("addedon")
    var addedon: String,
    @c_2("id")
    var id: Int,
    @c_2("type")
    var type: String,
    @c_2("updatedon")
    var updatedon: String,
    @c_2("value")
    var value: String
) {
    /**
     * Copies only value across; addedon, id, type and updatedon are left off the built
     * Questions.Solution.
     */
    val solutionModel: Questions.Solution get() {
        val solutionModel = Questions.Solution()
        solutionModel.value = value
        return solutionModel
    }
}
