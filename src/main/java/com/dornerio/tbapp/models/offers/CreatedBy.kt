/*
 * Parcelable record with one string field, kept from removal by code shrinking.
 */
package com.dornerio.tbapp.models.offers

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CreatedBy(
    val on: String
): Parcelable
