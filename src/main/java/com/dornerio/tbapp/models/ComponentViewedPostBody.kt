/*
 * A data class of six required strings, which @Keep protects from code shrinking.
 */
package com.dornerio.tbapp.models

import androidx.annotation.Keep

@Keep
data class ComponentViewedPostBody(
    val screen: String,
    val popupType: String,
    val goalId: String,
    val entityId: String,
    val groupingId: String,
    val sid: String
)
