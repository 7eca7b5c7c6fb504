/*
 * Holds the single id string read from the primaryCategory object nested inside Properties.
 */
package com.dornerio.tbapp.android.ui.activities.testSeries.fragments.testCategory.models.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PrimaryCategory(
    @SerializedName("id")
    val id: String
)
