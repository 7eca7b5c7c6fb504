/*
 * Describes one quick-nav item by kind and goal; its Int fields default to 0 and liveDot to false.
 */
package com.dornerio.tbapp.models.tb_super.postPurchase

data class QuickNavUIComponent(
    val type : QuickNavEnum,
    val goalId : String,
    val goalName : String,
    val title: Int = 0,
    val img: Int = 0,
    val bgColor: Int = 0,
    val liveDot: Boolean = false
)
