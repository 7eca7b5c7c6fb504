/*
 * Gson wrapper for the "groups" JSON array; the list is nullable, so callers must null-check it.
 */
package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GroupResponse(
        @SerializedName("groups")
        val groups: ArrayList<Group>? = ArrayList(),
)
