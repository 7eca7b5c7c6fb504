/*
 * Holds one integer, titleTbSelect, compared by value as a data class.
 */
package com.dornerio.tbapp.models.viewType

import androidx.annotation.Keep

@Keep
data class StartLearningTitleView(
    val titleTbSelect : Int
)
