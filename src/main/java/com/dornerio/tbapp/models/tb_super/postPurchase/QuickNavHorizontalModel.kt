/*
 * Wraps the ordered quick-nav items for one row; it defaults to empty.
 */
package com.dornerio.tbapp.models.tb_super.postPurchase

data class QuickNavHorizontalModel(
    val list : List<QuickNavUIComponent> = listOf()
)
