package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so a missing key leaves null rather than failing. modules is typed Any,
 * leaving its shape unchecked.
 */
@Keep
data class Item(
    @c_2("default")
    val default: Boolean?,
    @c_2("description")
    val description: String?,
    @c_2("id")
    val id: String?,
    @c_2("metadata")
    val metadata: Metadata?,
    @c_2("modules")
    val modules: Any?,
    @c_2("name")
    val name: String?,
    @c_2("order")
    val order: Int?,
    @c_2("postNote")
    val postNote: String?,
    @c_2("subject")
    val subject: String?,
    @c_2("type")
    val type: String?
)
