/*
 * Holds a page's content as Gson builds it from JSON: each field is read from the key in its
 * @SerializedName, and a key missing from the payload leaves that field null.
 */
package com.dornerio.tbapp.models.common.pyp

import androidx.annotation.Keep

import com.dornerio.tbapp.models.common.Seo

import com.google.gson.annotations.SerializedName

@Keep
data class PageProperties(
    @SerializedName("childPages") var childPages: List<String>?,
    @SerializedName("featureDetails") var featureDetails: List<FeatureDetail>?,
    @SerializedName("heading") var heading: String?,
    @SerializedName("metaInfo") var metaInfo: MetaInfo?,
    @SerializedName("sections") var sections: List<Section>?,
    @SerializedName("seo") var seo: Seo?,
    @SerializedName("subHeading") var subHeading: String?
)
