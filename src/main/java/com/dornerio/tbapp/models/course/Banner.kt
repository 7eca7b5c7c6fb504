/*
 * Gson model with a language and a value, both nullable and null until set.
 */
package com.dornerio.tbapp.models.course

import com.google.gson.annotations.SerializedName

class Banner {

    @SerializedName("language")
    var language: String? = null
    @SerializedName("value")
    var value: String? = null
}
