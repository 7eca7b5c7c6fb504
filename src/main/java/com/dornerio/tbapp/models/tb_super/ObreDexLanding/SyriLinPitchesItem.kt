/*
 * Holds one goal's pitch section: its name, monthly cost as text, pitch entries, title, optional
 * targets and mock test count, with display flags.
 */
package com.dornerio.tbapp.models.tb_super.ObreDexLanding

import com.dornerio.tbapp.models.misc.ProductPitchesNumber
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.TestSeries.TargetListItem

/**
 * The first seven properties are var and the last three val; showJoinButton defaults to true,
 * while showPassPitch is nullable yet defaults to false.
 */
data class SyriLinPitchesItem(
    var  goalName: String,
    var  goalPerMonthCost: String,
    var  pitchesList: List<ProductPitchesNumber>,
    var  goalId: String,
    var  pitchTitle: String,
    var  showJoinButton: Boolean = true,
    var  goalTargets: TargetListItem? = null,
    val  showPassPitch :Boolean? = false,
    val mockTestCount: String? = null,
    val shouldShowPerMonthInCTA: Boolean = false
)
