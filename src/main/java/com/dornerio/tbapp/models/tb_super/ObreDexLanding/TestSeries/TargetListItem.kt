/*
 * Wraps a nullable list of TargetCovered entries that defaults to empty.
 */
package com.dornerio.tbapp.models.tb_super.ObreDexLanding.TestSeries

import com.dornerio.tbapp.models.tb_super.ObreDexLanding.TargetCovered

data class TargetListItem(
    val targetsCovered: List<TargetCovered>? = listOf()
)
