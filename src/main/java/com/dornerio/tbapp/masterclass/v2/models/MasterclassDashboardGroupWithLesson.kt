/*
 * Holds one dashboard group's id, logo, series count and title, plus a mutable lessons UI state
 * that starts null.
 */
package com.dornerio.tbapp.masterclass.v2.models

import androidx.annotation.Keep
import app.masterclass.dashboard.LessonsUiState

@Keep
data class MasterclassDashboardGroupWithLesson(
    val _id: String?,
    val logo: String?,
    val seriesCount: Int?,
    val title: String?,
    var lessonsUiState: LessonsUiState? = null
)
