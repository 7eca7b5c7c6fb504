package com.dornerio.tbapp.models.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The list is null when the response has no "classes" key, which is a different case from an empty
 * list.
 */
@Keep
data class DalteViaData(
    @c_2("classes")
    var classes: List<Product>?
)
