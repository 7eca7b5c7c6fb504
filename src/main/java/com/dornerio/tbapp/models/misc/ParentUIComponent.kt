package com.dornerio.tbapp.models.misc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A page (e.g. the goal landing page) and the order of its components, in up to three layout
 * versions.
 */
@Keep
data class ParentUIComponent(
    @SerializedName("type") val type: String?,
    @SerializedName("goalId") val goalId: String?,
    @SerializedName("componentSequences") val componentSequences: List<UIComponent>,
    @SerializedName("sequencesV2") val sequencesV2: List<UIComponent>?,
    @SerializedName("sequencesV3") val sequencesV3: List<UIComponent>?
)
