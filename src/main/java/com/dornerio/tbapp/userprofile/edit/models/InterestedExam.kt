/*
 * Gson model of one exam entry with an id and a name, both nullable strings.
 */
package com.dornerio.tbapp.userprofile.edit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InterestedExam(
    @SerializedName("id") var id: String?,
    @SerializedName("name") var name: String?,
)
