/*
 * Wraps a list of untyped, possibly mixed items together with a goal id.
 */
package com.dornerio.tbapp.models.tb_super.recentlyViewed

data class RecentlyViewedItemsList(
    var list: ArrayList<Any>,
    var goalId: String = ""
)
