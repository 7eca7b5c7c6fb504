/*
 * Groups an untyped item list with nullable NPS start parameters and continue-module data, plus a
 * priority string defaulting to empty.
 */
package com.dornerio.tbapp.models.tb_super.postPurchase

import com.dornerio.tbapp.models.nps.NPSStartParams

data class SuperPurchasedDashboardData(
    val list: List<Any>,
    var npsStartParams: NPSStartParams?,
    var continueModuleData: Any?,
    var intercomPriority: String = ""
)
