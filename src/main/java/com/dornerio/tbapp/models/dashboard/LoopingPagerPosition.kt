/*
 * Pairs app banner data with a banner index and a counter, all mutable in place.
 */
package com.dornerio.tbapp.models.dashboard

import com.dornerio.tbapp.models.misc.AppBannerData

data class LoopingPagerPosition(
    var appBannerData: AppBannerData,
    var bannerPosition: Int,
    var positionCounter: Int
)
