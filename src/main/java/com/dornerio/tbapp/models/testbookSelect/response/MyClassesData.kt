/*
 * Gson fills the Classes list from the classes key; it may be null.
 */
package com.dornerio.tbapp.models.testbookSelect.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MyClassesData(
    @SerializedName("classes")
    var classes: List<Classes>?
)
