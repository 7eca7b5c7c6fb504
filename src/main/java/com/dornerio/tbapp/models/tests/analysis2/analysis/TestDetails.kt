package com.dornerio.tbapp.models.tests.analysis2.analysis

import androidx.annotation.Keep
import com.dornerio.tbapp.models.course.PurchaseInfo
import com.google.gson.annotations.SerializedName as c_2

/**
 * Kept from shrinking so field names survive; each c_2 key names the payload field. Both purchase
 * lists and their entries may be null.
 */
@Keep
data class TestDetails(

    @field:c_2("editorNotes")
    var editorNotes: List<EditorNote>? = null,

    @field:c_2("hasPersonalitySection")
    var hasPersonalitySection: Boolean = false,

    @field:c_2("reattemptPurchaseInfo")
    val reattemptPurchaseInfo: List<PurchaseInfo?>?,

    @field:c_2("purchaseInfo")
    val purchaseInfo: List<PurchaseInfo?>?

)
