/*
 * Wraps the exam overview object of an entities reply.
 */
package com.dornerio.tbapp.models.exam

import androidx.annotation.Keep
import com.dornerio.tbapp.models.exam.examOverview.OverView

@Keep
data class ExamEntitiesData(
    val overView: OverView
)
