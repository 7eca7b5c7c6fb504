package com.dornerio.tbapp.models.tests.analysis2.tests

import com.google.gson.annotations.SerializedName

/**
 * Each field is bound to its JSON key by SerializedName, so the Kotlin property names can change without
 * affecting parsing.
 */
data class CutOffTitleItem(

    @field:SerializedName("language")
    val lang: String,

    @field:SerializedName("value")
    val value: String,

)
