/*
 * Envelope whose JSON data key Gson maps onto categoriesQuizzesData, beside time, message and
 * success flag.
 */
package com.dornerio.tbapp.models.exam.categories

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CategoriesQuizzesResponse(
    val curTime: String,
    @SerializedName("data")
    val categoriesQuizzesData: CategoriesQuizzesData,
    val message: String,
    val success: Boolean
)
