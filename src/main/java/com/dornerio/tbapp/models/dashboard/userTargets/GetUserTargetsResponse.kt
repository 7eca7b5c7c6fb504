/*
 * Response body carrying the user's target list, which may be null.
 */
package com.dornerio.tbapp.models.dashboard.userTargets

import androidx.annotation.Keep

@Keep
data class GetUserTargetsResponse(
    var targets: ArrayList<UserTargetDetails>?
)
