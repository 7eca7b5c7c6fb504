package com.dornerio.tbapp.models.exam.examEntitiesResponse

import androidx.annotation.Keep

/**
 * The overall cut-offs of an exam entity; cutOffs and title are Any, so callers must check the type
 * before use.
 */
@Keep
data class OverAllX(
    val SNo: Int,
    val cutOffs: Any,
    val title: Any
)
