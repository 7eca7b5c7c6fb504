/*
 * Gson model of one subject in ClassProperties, with a nullable id and name.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.response.course

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Subject(

    @SerializedName("id")
    val id: String?,

    @SerializedName("name")
    val name: String?
)
