/*
 * Chapter list; with no SerializedName, Gson matches the key "chapters".
 */
package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class ContinueChapterResponse(
    val chapters: ArrayList<Chapter>? = arrayListOf()
)
