package adapters

/** The passes pager's shared state: whether the user removed the coupon that was applied to the passes. */
class PassMixediEPagerAdapter {
    companion object factory {
        private var couponRemovedByUser = false

        fun setCouponRemoved(removed: Boolean) {
            couponRemovedByUser = removed
        }

        fun isCouponRemoved() = couponRemovedByUser
    }
}
