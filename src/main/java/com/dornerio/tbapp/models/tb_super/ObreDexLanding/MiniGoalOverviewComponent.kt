/*
 * Wraps an untyped list, so consumers must check each element's type before using it.
 */
package com.dornerio.tbapp.models.tb_super.ObreDexLanding

data class MiniGoalOverviewComponent(
    val list: List<Any>,
)
