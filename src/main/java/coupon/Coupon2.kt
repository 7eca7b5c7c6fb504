package coupon

/** The coupon cards' model under the name the coupon lists use. */
typealias Coupon2 = Coupon
