package com.dornerio.tbapp.models.misc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * A page (e.g. the goal landing page) and the order of its components, in up to three layout
 * versions.
 */
@Keep
data class ParentUIComponent(
    @c_2("type") val type: String?,
    @c_2("goalId") val goalId: String?,
    @c_2("componentSequences") val componentSequences: List<UIComponent>,
    @c_2("sequencesV2") val sequencesV2: List<UIComponent>?,
    @c_2("sequencesV3") val sequencesV3: List<UIComponent>?
)
