package coupon

/**
 * What DalnoZoPromoBannerViewModel.couponLiveData carries: the faculty's coupon and plan data, or
 * the error (CourseVideoFragment.onDalnoZoResult reads it as FacultyCouponResult).
 */
typealias DalnoZoUiState = couponresult.FacultyCouponResult
