/*
 * Id and name pair read from JSON, with a mutable isSelected flag that defaults to false.
 */
package com.dornerio.tbapp.models.testSeriesSections.models

import com.google.gson.annotations.SerializedName

data class TestSeriesBranchItem(
    @SerializedName("id")
    var id: String,
    @SerializedName("name")
    var name: String,
    var isSelected: Boolean = false,
)
