package com.dornerio.tbapp.models.testbookSelect.lead

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Body of the skill-course lead that the lead form posts: the mobile number the student entered.
 */
@Keep
data class SkillLeadBundle(
    @SerializedName("mobile")
    val mobile: String
)
