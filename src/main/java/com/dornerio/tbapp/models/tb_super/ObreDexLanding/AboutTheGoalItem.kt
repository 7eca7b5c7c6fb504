/*
 * Carries a goal's details and PDF list; aboutTheCoachingTitle and currPdf have no defaults, so
 * every caller must supply both.
 */
package com.dornerio.tbapp.models.tb_super.ObreDexLanding

import com.dornerio.tbapp.models.tb_super.goalpage.CurrPdf

data class AboutTheGoalItem(
    var goalName: String = "",
    val goalDescription: String = "",
    val aboutTheCoachingTitle: String,
    var isFromOverView: Boolean = false,
    var currPdf: List<CurrPdf>?,
)
