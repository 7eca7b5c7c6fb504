/*
 * JSON option of prompt and value strings, convertible to Questions.Options.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestions

import com.dornerio.tbapp.models.misc.Questions
import com.google.gson.annotations.SerializedName

data class Option(
    @SerializedName("prompt")
    var prompt: String,
    @SerializedName("value")
    var value: String
) {
    /**
     * Each read builds a new Questions.Options, so edits to the result leave this Option
     * unchanged.
     */
    val optionModel: Questions.Options get() {
        val optionModel = Questions.Options()
        optionModel.prompt = prompt
        optionModel.value = value
        return optionModel
    }
}
