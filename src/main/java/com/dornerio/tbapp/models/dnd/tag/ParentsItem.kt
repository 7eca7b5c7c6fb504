package com.dornerio.tbapp.models.dnd.tag

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Reads its identifier from the key "id", not "_id" as the tag class does.
 */
@Keep
data class ParentsItem(
    @c_2("id")
    var id: String? = "",
    @c_2("type")
    var type: String? = "",
    @c_2("title")
    var title: String? = ""
)
