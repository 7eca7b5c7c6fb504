/*
 * Wrapper for the JSON "subjects" array, which defaults to an empty list when the key is absent.
 */
package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubjectsResponse(
    @SerializedName("subjects")
    val subjects : ArrayList<Subject>? = ArrayList()
)
