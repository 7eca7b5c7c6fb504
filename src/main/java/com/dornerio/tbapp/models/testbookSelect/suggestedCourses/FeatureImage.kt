/*
 * Carries a single bannerApp string, empty by default, with no SerializedName tag.
 */
package com.dornerio.tbapp.models.testbookSelect.suggestedCourses

import androidx.annotation.Keep

@Keep
data class FeatureImage(
    val bannerApp:String? = ""
)
