package com.dornerio.tbapp.android.ui.activities.testSeries.fragments.testCategory.models.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds only the category id; kept so the reflected field stays.
 */
@Keep
data class PrimaryCategory(
    @c_2("id")
    val id: String
)
