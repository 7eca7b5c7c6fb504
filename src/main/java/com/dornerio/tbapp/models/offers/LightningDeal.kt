/*
 * Parcelable deal window given only as start and end time strings, with no price.
 */
package com.dornerio.tbapp.models.offers

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LightningDeal(
        val endTime: String,
        val startTime: String
): Parcelable
