/*
 * Gson-mapped lists of academic degree names and caste category names, read from the data object
 * of the constants response.
 */
package com.dornerio.tbapp.userprofile.edit.models.constantmodels

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ConstantLists(
    @SerializedName("academicDegrees")
    val academicDegrees: List<String>,
    @SerializedName("casteCategories")
    val casteCategories: List<String>
)
