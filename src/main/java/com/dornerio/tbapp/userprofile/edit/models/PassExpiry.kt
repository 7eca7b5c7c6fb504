package com.dornerio.tbapp.userprofile.edit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The JSON key "_id" maps to the field id, so renaming the property leaves the mapping intact.
 */
@Keep
data class PassExpiry(
    @c_2("addedOn") var addedOn: String?,
    @c_2("assignmentId") var assignmentId: String?,
    @c_2("expiry") var expiry: String?,
    @c_2("_id") var id: String?,
)
