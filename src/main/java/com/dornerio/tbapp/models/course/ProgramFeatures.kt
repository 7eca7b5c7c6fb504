/*
 * Parcelable pair of an optional title and a list of Details entries.
 */
package com.dornerio.tbapp.models.course

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ProgramFeatures(
        val title: String? = "",
        val details: List<Details>
) : Parcelable
