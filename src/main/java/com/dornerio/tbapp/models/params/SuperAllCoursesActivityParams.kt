/*
 * Bundles goal details, light and dark pitch images and a course filter key, all defaulting to
 * empty.
 */
package com.dornerio.tbapp.models.params

import androidx.annotation.Keep

@Keep
data class SuperAllCoursesActivityParams(
    var goalId: String = "",
    var goalTitle: String = "",
    var from: String = "",
    var pitchLightImage: String = "",
    var pitchDarkImage: String = "",
    var selectedCoursesFilterKey: String = ""
)
