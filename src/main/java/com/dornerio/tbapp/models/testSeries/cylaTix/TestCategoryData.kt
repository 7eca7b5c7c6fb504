package com.dornerio.tbapp.models.testSeries.cylaTix

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The SerializedName names pin the JSON keys. Icon is the only field that may be null.
 */
@Keep
data class TestCategoryData(

    @SerializedName("categoryId") val categoryId:String,
    @SerializedName("categoryName") val categoryName:String,
    @SerializedName("count") val count:Int,
    @SerializedName("order") val order:Int,
    @SerializedName("icon") val icon:String?,
)
