/*
 * Holds one section's number, instruction text and time as read from JSON through Gson; title is
 * kept locally.
 */
package com.dornerio.tbapp.models.tests.instructions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ASMInstructions (
    @SerializedName("sectionNumber") val sectionNumber:Int?,
    @SerializedName("text") val text:String?,
    @SerializedName("time") val time:Int?,
    val title:String = ""
)
