/*
 * Parent reference held by DoubtTag.parentTag; its id comes from the key "id", not "_id".
 */
package com.dornerio.tbapp.models.dnd.tag

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ParentsItem(
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("type")
    var type: String? = "",
    @SerializedName("title")
    var title: String? = ""
)
