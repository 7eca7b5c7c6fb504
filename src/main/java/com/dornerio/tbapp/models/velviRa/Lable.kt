/*
 * Parcelable pair of nullable condition and label strings, generated by Parcelize.
 */
package com.dornerio.tbapp.models.velviRa

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Lable(
    val condition: String?,
    val label: String?
):Parcelable
