/*
 * Wraps the dashboard's list of groups with a heading and subheading, both defaulting to fixed
 * text.
 */
package com.dornerio.tbapp.masterclass.v2.models

import androidx.annotation.Keep

@Keep
data class MasterclassDashboardGroupsModel(
    var title: String = "Daily Live Classes",
    var subtitle: String = "Here is your today\u2019s Daily Class schedule",
    var groups: List<MasterclassDashboardGroupWithLesson>
)
