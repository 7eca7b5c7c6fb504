/*
 * Gson model with the same eight JSON keys and field types as En, so both parse objects of the
 * same shape; every property is a var and can be reassigned after parsing.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestions

import com.google.gson.annotations.SerializedName

data class Hn(
    @field:SerializedName("author")
    var author: Author,
    @field:SerializedName("co")
    var co: String,
    @field:SerializedName("hint")
    var hint: Hint,
    @field:SerializedName("options")
    var options: List<Option>,
    @field:SerializedName("range")
    var range: Range,
    @field:SerializedName("sol")
    var sol: List<Sol>,
    @field:SerializedName("typist")
    var typist: Typist,
    @field:SerializedName("value")
    var value: String
)
