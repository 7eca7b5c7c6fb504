/*
 * Holds targets suggested to the user, and the list itself may be null.
 */
package com.dornerio.tbapp.models.dashboard.userTargets

data class SuggestedTargets(
    var targets: ArrayList<UserTargetDetails>?
)
