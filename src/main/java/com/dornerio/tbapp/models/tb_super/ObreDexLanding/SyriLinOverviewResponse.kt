/*
 * Holds the data for one goal's overview page: its id and title, a list whose items may be of any
 * type or null, and optional subscription, pitch banner and campaign details, plus flags that
 * default to false.
 */
package com.dornerio.tbapp.models.tb_super.ObreDexLanding

import com.dornerio.tbapp.models.tb_super.goalpage.CustomerGluCampaign
import com.dornerio.tbapp.models.tb_super.goalpage.GameCampaign
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription
import com.dornerio.tbapp.models.tb_super.goalpage.PitchCarousel

/**
 * All ten properties are var, so holders can change them after construction; only itemsList,
 * goalId and goalTitle have no default, and equality compares all ten.
 */
data class SyriLinOverviewResponse(
    var itemsList: List<Any?>,
    var goalId: String,
    var goalTitle: String,
    var cheapestGoalSubscription: GoalSubscription? = null,
    var goalPitchBanners: ArrayList<PitchCarousel>? = null,
    var shouldShowPurchaseButtonOnTop: Boolean = false,
    var isSubscriptionAdded: Boolean = false,
    var cgDetails: CustomerGluCampaign? = null,
    var cgRewardState: GameCampaign? = null,
    var showFeedbackPopup: Boolean = false
)
