/*
 * Unannotated holder of an untyped item list, with a mutable NPSStartParams and a GameCampaign
 * that defaults to null.
 */
package com.dornerio.tbapp.models.testSeriesSections

import com.dornerio.tbapp.models.nps.NPSStartParams
import com.dornerio.tbapp.models.tb_super.goalpage.GameCampaign

data class TestDashboardData(
    val list: List<Any>,
    var npsStartParams: NPSStartParams?,
    var cgPassState: GameCampaign? = null
)
