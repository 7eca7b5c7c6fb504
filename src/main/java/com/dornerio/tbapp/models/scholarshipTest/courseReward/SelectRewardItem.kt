package com.dornerio.tbapp.models.scholarshipTest.courseReward

import androidx.annotation.Keep
import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.google.gson.annotations.SerializedName as c_2

/**
 * isSkillCourse has no serialized name and defaults to false; callers set it after the item is
 * built.
 */
@Keep
data class SelectRewardItem(
    @c_2("coupon")
    val coupon: Coupon,
    @c_2("test")
    val test: TestSeriesSectionTest,
    var isSkillCourse: Boolean = false
)
