/*
 * Wraps the access object under its JSON key; null when absent.
 */
package com.dornerio.tbapp.models.tests.instructions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AccessObject(
    @SerializedName("access") val access:Access?
)
