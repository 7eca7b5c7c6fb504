/*
 * Pairs a title value with its language string; Gson fills both and either may be null.
 */
package com.dornerio.tbapp.models.tests.analysis2.analysis

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Title(

    @field:SerializedName("language")
    var language: String?,

    @field:SerializedName("value")
    var value: String?
)
