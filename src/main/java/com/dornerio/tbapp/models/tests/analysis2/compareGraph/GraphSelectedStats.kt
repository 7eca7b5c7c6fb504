/*
 * Pairs one stat value with its type, a background Int and a user flag.
 */
package com.dornerio.tbapp.models.tests.analysis2.compareGraph

data class GraphSelectedStats(
    var stat: Float,
    var type: String,
    var bg: Int,
    var isForUser: Boolean
)
