/*
 * Describes a pitch configuration that Gson deserializes, with each JSON key mapped explicitly
 * through SerializedName.
 */
package com.dornerio.tbapp.models.tb_super.superAndTbPassPitch

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.misc.ProductPitch

/**
 * Keep stops code shrinking from removing or renaming members that Gson reads by reflection; every
 * field is nullable because any key may be absent.
 */
@Keep
data class PitchDetails(
    @SerializedName("goalId")
    val goalId: String?,
    @SerializedName("_id")
    val id: String?,
    @SerializedName("isEnabled")
    val isEnabled: Boolean?,
    @SerializedName("pitch")
    val pitch: List<ProductPitch>?,
    @SerializedName("productTypes")
    val productTypes: Any?,
    @SerializedName("updatedBy")
    val updatedBy: UpdatedBy?
)
