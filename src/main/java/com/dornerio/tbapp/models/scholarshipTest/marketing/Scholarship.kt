package com.dornerio.tbapp.models.scholarshipTest.marketing

import androidx.annotation.Keep
import com.dornerio.tbapp.models.passes.models.FaqItem
import com.google.gson.annotations.SerializedName as c_2

/**
 * image is the only non-null field; every other field may be absent and must be null-checked.
 */
@Keep
data class Scholarship(
    @c_2("courseId")
    val courseId: String?,
    @c_2("createdOn")
    val createdOn: String?,
    @c_2("eType")
    val eType: String?,
    @c_2("eid")
    val eid: String?,
    @c_2("faq")
    val faq: List<FaqItem>?,
    @c_2("_id")
    val id: String?,
    @c_2("image")
    val image: String,
    @c_2("prevWinners")
    val prevWinners: PrevWinners?,
    @c_2("rewardMarketing")
    val rewardMarketing: RewardMarketing?,
    @c_2("rewardTitle")
    val rewardTitle: String?,
    @c_2("subTitle")
    val subTitle: String?
)
