/*
 * Parcelable via Parcelize, pairing a title with an optional logo that defaults to null.
 */
package com.dornerio.tbapp.models.tb_super.ObreDexLanding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TargetCovered(
    val title: String,
    val logo: String? = null,
) : Parcelable
