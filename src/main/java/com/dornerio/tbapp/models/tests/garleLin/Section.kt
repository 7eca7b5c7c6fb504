package com.dornerio.tbapp.models.tests.garleLin

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * id maps from "_id"; isChosen is nullable, so missing means neither true nor false.
 */
@Keep
data class Section(
    @c_2("_id")
    val id: String?,
    @c_2("isChosen")
    val isChosen: Boolean?,
    @c_2("title")
    val title: String?
)
