/*
 * Parcelable wrapper of one nullable Count; Parcelize needs Count parcelable too.
 */
package com.dornerio.tbapp.models.velviRa

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Module(
    val count: Count?
):Parcelable
