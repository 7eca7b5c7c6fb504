package com.dornerio.tbapp.models.testSeries.cylaTix

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The c_2 names pin the JSON keys. Icon is the only field that may be null.
 */
@Keep
data class TestCategoryData(

    @c_2("categoryId") val categoryId:String,
    @c_2("categoryName") val categoryName:String,
    @c_2("count") val count:Int,
    @c_2("order") val order:Int,
    @c_2("icon") val icon:String?,
)
