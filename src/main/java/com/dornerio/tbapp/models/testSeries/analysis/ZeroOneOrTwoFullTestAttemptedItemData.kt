/*
 * Pairs a full-test attempt count with text to show for it.
 */
package com.dornerio.tbapp.models.testSeries.analysis

data class ZeroOneOrTwoFullTestAttemptedItemData(
    val noOfFullTestAttempted: Int,
    val text: String
)
