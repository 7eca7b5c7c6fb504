/*
 * Pairs an integer title, 0 by default, with optional goal subscription expiry data for display.
 */
package com.dornerio.tbapp.models.tb_super.postPurchase

import androidx.annotation.Keep

import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubExpiryDataModel

@Keep
data class AboutToExpireUIModel(
    var title: Int = 0,
    var goalSubExpiryDataModel: GoalSubExpiryDataModel? = null
)
