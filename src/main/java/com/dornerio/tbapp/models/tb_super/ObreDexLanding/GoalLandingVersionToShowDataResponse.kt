/*
 * Wraps a success flag around a GoalLandingVersions payload, which is declared non-nullable.
 */
package com.dornerio.tbapp.models.tb_super.ObreDexLanding

import androidx.annotation.Keep

@Keep
data class GoalLandingVersionToShowDataResponse(var success: Boolean,var data:GoalLandingVersions)
