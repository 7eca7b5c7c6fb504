/*
 * Groups a Module and a Rating read from the module and rating keys; either may be null.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Summary(
    @SerializedName("module")
    val module: Module?,
    @SerializedName("rating")
    val rating: Rating?
)
