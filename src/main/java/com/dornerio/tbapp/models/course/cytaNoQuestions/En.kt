/*
 * Gson model that maps the JSON keys author, co, hint, options, range, sol, typist and value to
 * typed fields; Hn declares the same eight fields with the same types.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestions

import com.google.gson.annotations.SerializedName

data class En(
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
