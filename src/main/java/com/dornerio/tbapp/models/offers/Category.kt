/*
 * Parcelable wrapper around a single category id string.
 */
package com.dornerio.tbapp.models.offers

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Category(
        val id: String
) : Parcelable
