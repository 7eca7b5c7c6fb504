/*
 * Holds the user's enrolled targets, and the list itself may be null.
 */
package com.dornerio.tbapp.models.dashboard.userTargets

data class EnrolledTargets(
    var targets: List<UserTargetDetails>?
)
