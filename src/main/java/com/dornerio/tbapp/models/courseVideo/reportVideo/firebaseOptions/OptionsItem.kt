/*
 * Every parameter has a default, so Kotlin generates a no-argument constructor and JSON without
 * these keys leaves "" and false.
 */
package com.dornerio.tbapp.models.courseVideo.reportVideo.firebaseOptions

import com.google.gson.annotations.SerializedName

data class OptionsItem(
    @SerializedName("option")
    val option: String = "",
    var checked: Boolean = false
)
