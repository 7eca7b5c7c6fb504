/*
 * Bundles three nullable results so one object can carry page data, subscriptions and recommended
 * passes together.
 */
package com.dornerio.tbapp.models.events

import com.dornerio.tbapp.models.pageScreen.PassesPageData
import com.dornerio.tbapp.models.tbpass.RecommendedGlobalPass

data class CombinedPassPageNSubsData   constructor(
    val pageData: PassesPageData?,
    val passSubscriptionsData: PassSubscriptionsData?,
    val recommendedPasses: RecommendedGlobalPass?
)
