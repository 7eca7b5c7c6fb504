/*
 * Pairs background and border colours, each split into applied and unapplied states.
 */
package com.dornerio.tbapp.models.customerGlu

data class CgCouponColors(
    val backgroundColor: ColorStates,
    val borderColor: ColorStates,
)
