/*
 * Holds a nullable list of goal id and version pairs that defaults to null, so readers must
 * null-check it.
 */
package com.dornerio.tbapp.models.tb_super.ObreDexLanding

import androidx.annotation.Keep

@Keep
data class GoalLandingVersions(var versions: ArrayList<GoalLandingVersionToShowData>? = null)
