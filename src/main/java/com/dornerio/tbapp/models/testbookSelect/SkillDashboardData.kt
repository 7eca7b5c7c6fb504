/*
 * A mutable holder for an untyped item list and optional NPSStartParams.
 */
package com.dornerio.tbapp.models.testbookSelect

import com.dornerio.tbapp.models.nps.NPSStartParams

class SkillDashboardData(
    var list : List<Any> = ArrayList(),
    var npsStartParams: NPSStartParams? = null
)
