/*
 * Gson model of one scholarship: identifiers, course and creation strings, an image, FAQ items,
 * previous-winner figures, reward marketing and titles, nested inside Data.
 */
package com.dornerio.tbapp.models.scholarshipTest.marketing

import androidx.annotation.Keep
import com.dornerio.tbapp.models.passes.models.FaqItem
import com.google.gson.annotations.SerializedName

/**
 * image is the only field typed non-null, and id is read from the JSON key _id rather than id.
 */
@Keep
data class Scholarship(
    @SerializedName("courseId")
    val courseId: String?,
    @SerializedName("createdOn")
    val createdOn: String?,
    @SerializedName("eType")
    val eType: String?,
    @SerializedName("eid")
    val eid: String?,
    @SerializedName("faq")
    val faq: List<FaqItem>?,
    @SerializedName("_id")
    val id: String?,
    @SerializedName("image")
    val image: String,
    @SerializedName("prevWinners")
    val prevWinners: PrevWinners?,
    @SerializedName("rewardMarketing")
    val rewardMarketing: RewardMarketing?,
    @SerializedName("rewardTitle")
    val rewardTitle: String?,
    @SerializedName("subTitle")
    val subTitle: String?
)
