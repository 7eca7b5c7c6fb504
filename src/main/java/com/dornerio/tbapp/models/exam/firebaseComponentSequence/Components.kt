/*
 * Holds a single component string, read by Gson from the JSON key "component".
 */
package com.dornerio.tbapp.models.exam.firebaseComponentSequence

import com.google.gson.annotations.SerializedName

data class Components(
    @SerializedName("component")
    val component: String
)
