/*
 * Packs payMode and partners strings into a Parcelable value via Parcelize.
 */
package com.dornerio.tbapp.models.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PurchasePassBundle(
        val payMode: String,
        val partners: String
) : Parcelable
