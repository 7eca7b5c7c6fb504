/*
 * Binds one overall entry from JSON, leaving cutOffs and title untyped.
 */
package com.dornerio.tbapp.models.livePanel.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Typed as Any, cutOffs and title accept any JSON shape, so callers must cast before use.
 */
@Keep
data class OverAll(
    @SerializedName("cutOffs")
    val cutOffs: Any,
    @SerializedName("SNo")
    val sNo: Int,
    @SerializedName("title")
    val title: Any
)
