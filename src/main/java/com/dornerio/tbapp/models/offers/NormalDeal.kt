/*
 * Parcelable deal with start and end time strings plus a price stored as a Long.
 */
package com.dornerio.tbapp.models.offers

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class NormalDeal(
        val endTime: String,
        val startTime: String,
        val price: Long
): Parcelable
