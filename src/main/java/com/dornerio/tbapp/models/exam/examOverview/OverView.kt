/*
 * The top-level exam overview links child pages and sections, and each section holds Description
 * entries.
 */
package com.dornerio.tbapp.models.exam.examOverview

import androidx.annotation.Keep
import com.dornerio.tbapp.models.exam.ChildPage

@Keep
data class OverView(
    val _id: String,
    val childPages: List<ChildPage>,
    val description: Any,
    val logo: String,
    val sections: List<Section>,
    val subTitle: Any,
    val title: String
)
