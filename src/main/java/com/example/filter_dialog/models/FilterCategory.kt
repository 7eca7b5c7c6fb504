/*
 * One filter group: a type string plus its items, which Gson reads from the JSON key items.
 */
package com.example.filter_dialog.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FilterCategory(
    @SerializedName("items")
    val filterItems: List<FilterItem>,
    val type: String,
    var isSelected: Boolean = false

)
