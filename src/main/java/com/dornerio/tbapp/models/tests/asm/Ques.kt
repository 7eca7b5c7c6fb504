/*
 * Gson model holding a comp string, a list of Option entries, a Range and a value.
 */
package com.dornerio.tbapp.models.tests.asm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Ques(
    @SerializedName("comp") val comp: String?,
    @SerializedName("options") val options: List<Option>?,
    @SerializedName("Range") val range: Range?,
    @SerializedName("value") val value: String?
)
