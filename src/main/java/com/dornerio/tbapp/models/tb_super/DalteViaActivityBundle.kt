package com.dornerio.tbapp.models.tb_super

import androidx.annotation.Keep

/**
 * Asks a module to open a goal's course page: the goal, the course and the screen it came from.
 */
@Keep
data class DalteViaActivityBundle(
    val goalId: String,
    val courseId: String,
    val from: String
)
