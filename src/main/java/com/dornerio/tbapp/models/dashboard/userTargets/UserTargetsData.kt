/*
 * Groups enrolled and suggested targets, and either group may be null.
 */
package com.dornerio.tbapp.models.dashboard.userTargets

data class UserTargetsData(
    var enrolledTargets: EnrolledTargets?,
    var suggestedTargets: SuggestedTargets?
)
