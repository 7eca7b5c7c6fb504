package coupon

/** The coupon view model shared by a course page and its coupon sheets, under the name those screens use. */
typealias CouponSharedViewModel = app.coupon3.CouponViewModel
