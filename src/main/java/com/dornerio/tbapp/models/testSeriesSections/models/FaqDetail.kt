/*
 * Groups Faq entries under a title and subtitle, and Gson fills each field from its named key.
 */
package com.dornerio.tbapp.models.testSeriesSections.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FaqDetail(
    @SerializedName("faqs")
    val faqs: List<Faq>,
    @SerializedName("subTitle")
    val subTitle: String,
    @SerializedName("title")
    val title: String
)
