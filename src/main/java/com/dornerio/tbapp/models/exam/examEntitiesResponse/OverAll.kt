/*
 * Holds an integer SNo plus cutOffs and title typed Any, accepting values.
 */
package com.dornerio.tbapp.models.exam.examEntitiesResponse

import androidx.annotation.Keep

@Keep
data class OverAll(
    val SNo: Int,
    val cutOffs: Any,
    val title: Any
)
