/*
 * Pairs the coupon and the test of one course reward. isSkillCourse has no SerializedName, so Gson
 * matches it by field name, and as a var it can be changed after parsing.
 */
package com.dornerio.tbapp.models.scholarshipTest.courseReward

import androidx.annotation.Keep
import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.google.gson.annotations.SerializedName

@Keep
data class SelectRewardItem(
    @SerializedName("coupon")
    val coupon: Coupon,
    @SerializedName("test")
    val test: TestSeriesSectionTest,
    var isSkillCourse: Boolean = false
)
