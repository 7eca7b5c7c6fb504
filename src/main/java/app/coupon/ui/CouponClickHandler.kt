/*
 * Turns a two-argument goal click into the three-argument coupon callback by appending the current
 * coupon's code.
 */
package app.coupon.ui

import app.course.state.DalteViaVideoUiState

class CouponClickHandler(
    private val onCouponSelected: (String, String, String) -> Unit,
    private val state: DalteViaVideoUiState
) : (String, String) -> Unit {
    override fun invoke(gid: String, goalName: String) {
        onCouponSelected(gid, goalName, state.coupon!!.coupon.code)
    }
}
