/*
 * Gson model of a location made of district, state and pincode, each kept as a nullable string.
 */
package com.dornerio.tbapp.userprofile.edit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Location(
    @SerializedName("districtName") var districtName: String?,
    @SerializedName("pincode") var pincode: String?,
    @SerializedName("stateName") var stateName: String?,
)
