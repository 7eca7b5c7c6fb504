/*
 * Describes one target record decoded by Gson, where annotated properties take values from the
 * named JSON keys and the rest hold list position, first/last flags, a super flag and the owning
 * goal's id and title.
 */
package com.dornerio.tbapp.models.common.pyp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.common.Stats
import com.dornerio.tbapp.models.onboarding.CreatedBy
import com.dornerio.tbapp.models.onboarding.PageProperties
import com.dornerio.tbapp.models.passes.UpdatedBy

@Keep
data class Target(
    @SerializedName("createdBy")
    var createdBy: CreatedBy?,
    @SerializedName("_id")
    var id: String?,
    @SerializedName("pageProperties")
    var pageProperties: PageProperties?,
    @SerializedName("properties")
    var properties: Properties?,
    @SerializedName("slug")
    var slug: String?,
    @SerializedName("stage")
    var stage: String?,
    @SerializedName("stats")
    var stats: Stats?,
    @SerializedName("updatedBy")
    var updatedBy: List<UpdatedBy?>?,
    var isLastItem: Boolean = false,
    var isFirstItem: Boolean = false,
    var position: Int,
    var isSuper: Boolean = false,
    var goalId: String? = null,

    var goalTitle: String? = null,

) {

}
