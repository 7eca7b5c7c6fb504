/*
 * Gathers one page's content for Gson: heading texts, FAQ entries with their title, feature
 * details, sections, SEO data, child page strings and a string-to-string child page map.
 */
package com.dornerio.tbapp.models.ralneRa.info

import androidx.annotation.Keep
import java.util.HashMap
import com.google.gson.annotations.SerializedName

/**
 * The map field is declared as a concrete HashMap, so Gson builds that type directly.
 */
@Keep
data class PageProperties(
    @SerializedName("childPages")
    val childPages: List<String>,
    @SerializedName("faq")
    val faq: List<Faq>,
    @SerializedName("faqTitle")
    val faqTitle: String,
    @SerializedName("featureDetails")
    val featureDetails: List<FeatureDetail>,
    @SerializedName("heading")
    val heading: String,
    @SerializedName("sections")
    val sections: List<Section>,
    @SerializedName("seo")
    val seo: Seo,
    @SerializedName("subHeading")
    val subHeading: String,
    @SerializedName("infoChildPageMapping")
    val infoChildPageMapping: HashMap<String,String>
)
