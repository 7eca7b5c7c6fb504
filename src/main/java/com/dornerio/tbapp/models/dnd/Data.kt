/*
 * Gson reads subject items from the "tags" key; the list may be null.
 */
package com.dornerio.tbapp.models.dnd

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
        @SerializedName("tags")
        val tags: ArrayList<DoubtSubjectItem>?
)
