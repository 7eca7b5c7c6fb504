/*
 * Gson model of a numbered entry whose cutOffs and title are left untyped as Any?.
 */
package com.dornerio.tbapp.models.scholarshipTest.marketing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OverAll(
    @SerializedName("cutOffs")
    val cutOffs: Any?,
    @SerializedName("SNo")
    val sNo: Int?,
    @SerializedName("title")
    val title: Any?
)
