package com.dornerio.tbapp.models.tests.analysis2.tests

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each field is bound to its JSON key by c_2, so the Kotlin property names can change without
 * affecting parsing.
 */
data class CutOffTitleItem(

    @field:c_2("language")
    val lang: String,

    @field:c_2("value")
    val value: String,

)
