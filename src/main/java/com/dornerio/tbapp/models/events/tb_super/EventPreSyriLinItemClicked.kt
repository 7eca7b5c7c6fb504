/*
 * Event carrying a clicked goal, flagged when the explore-more button raised it.
 */
package com.dornerio.tbapp.models.events.tb_super

import com.dornerio.tbapp.models.tb_super.goalpage.Goal

data class EventPreSyriLinItemClicked(
    val goalResponseData: Goal,
    val isExploreMoreButtonClicked: Boolean = false
)
