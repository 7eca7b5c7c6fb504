/*
 * Mutable holder pairing an Int title with expiry data that stays null until assigned; @Keep stops
 * shrinking from removing or renaming it.
 */
package com.dornerio.tbapp.models.tb_super.postPurchase

import androidx.annotation.Keep

import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubExpiryDataModel

@Keep
data class SubscriptionExpiredUIModel(
    var title: Int = 0,
    var goalSubExpiryDataModel: GoalSubExpiryDataModel? = null
)
