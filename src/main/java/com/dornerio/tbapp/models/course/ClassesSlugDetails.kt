/*
 * Response envelope holding a success flag, a list of ClassesDetails and the curTime string as
 * sent.
 */
package com.dornerio.tbapp.models.course

import com.google.gson.annotations.SerializedName

data class ClassesSlugDetails(
        @SerializedName("success")
        val success: Boolean,
        @SerializedName("data")
        val data: List<ClassesDetails>,
        @SerializedName("curTime")
        val curTime: String
)
