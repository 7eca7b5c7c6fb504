/*
 * Wraps the parcelable response envelope: a success flag, a message and a time string around a
 * non-null Data payload of navigation sequences.
 */
package com.dornerio.tbapp.models.dashboard.config

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ComponentOrderConfigurationResponse(
    val curTime: String,
    val data: Data,
    val message: String,
    val success: Boolean,
) : Parcelable
