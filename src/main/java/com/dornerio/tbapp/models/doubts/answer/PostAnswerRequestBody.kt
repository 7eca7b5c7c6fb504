/*
 * Gson payload that always carries a details object; null entityId or entityType are dropped under
 * default Gson settings.
 */
package com.dornerio.tbapp.models.doubts.answer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.doubts.comments.Details

@Keep
data class PostAnswerRequestBody (
    @SerializedName("details") var details: Details = Details(),
    var entityId: String? = null,
    @SerializedName("entityType") var entityType: String? = null
)
