package com.dornerio.tbapp.models.common.pyp

import androidx.annotation.Keep

import com.dornerio.tbapp.models.common.Seo

import com.google.gson.annotations.SerializedName as SerializedKey

@Keep
data class PageProperties(
    @SerializedKey("childPages") var childPages: List<String>?,
    @SerializedKey("featureDetails") var featureDetails: List<FeatureDetail>?,
    @SerializedKey("heading") var heading: String?,
    @SerializedKey("metaInfo") var metaInfo: MetaInfo?,
    @SerializedKey("sections") var sections: List<Section>?,
    @SerializedKey("seo") var seo: Seo?,
    @SerializedKey("subHeading") var subHeading: String?
)
