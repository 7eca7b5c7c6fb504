/*
 * Packs a goal purchase's six string fields into a Parcelable value whose parceling code Parcelize
 * generates.
 */
package com.dornerio.tbapp.models.payment

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@Parcelize
data class PurchaseGoalBundle(
        val goalId: String,
        val goalName: String,
        val duration: String,
        val goalSubscriptionType: String,
        val payMode: String,
        val partners: String
) : Parcelable
