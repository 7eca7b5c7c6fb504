/*
 * Gson-mapped wrapper holding the nullable list of class products.
 */
package com.dornerio.tbapp.models.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DalteViaData(
    @SerializedName("classes")
    var classes: List<Product>?
)
