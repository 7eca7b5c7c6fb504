/*
 * Describes one parcelable component entry; every field is nullable, and isHidden defaults to
 * true, so an unset component is treated as hidden.
 */
package com.dornerio.tbapp.models.dashboard.config

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Component(
    val id: String? = "",
    val title: String? = "",
    val component: String? = "",
    val weight: Int? = 0,
    val isHidden: Boolean? = true,
) : Parcelable
