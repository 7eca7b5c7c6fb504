/*
 * Pairs a supergroup with a banner index and a counter; every field is var, so instances can be
 * updated in place.
 */
package com.dornerio.tbapp.models.dashboard

import com.dornerio.tbapp.models.supergroup.bannerDetails.TargetSuperGroup

data class LoopingBannerPagerPosition(
    var supergroup: TargetSuperGroup,
    var bannerPosition: Int,
    var positionCounter: Int
)
