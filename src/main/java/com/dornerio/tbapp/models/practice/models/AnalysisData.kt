/*
 * Pairs a title and two colour ints with a mutable count and total.
 */
package com.dornerio.tbapp.models.practice.models

data class AnalysisData(
    val id: Int,
    val title: String,
    val progressColor: Int,
    val backgroundColor: Int,
    var count: Int,
    var totalCount: Int
)
