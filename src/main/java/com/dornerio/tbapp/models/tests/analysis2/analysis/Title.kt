package com.dornerio.tbapp.models.tests.analysis2.analysis

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * A title in one language; both the language and its text may be absent.
 */
@Keep
data class Title(

    @field:c_2("language")
    var language: String?,

    @field:c_2("value")
    var value: String?
)
