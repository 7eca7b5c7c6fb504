package com.dornerio.tbapp.models.tests.analysis2.analysis

import androidx.annotation.Keep
import com.dornerio.tbapp.models.course.PurchaseInfo
import com.google.gson.annotations.SerializedName

/**
 * Kept from shrinking so field names survive; each SerializedName key names the payload field. Both purchase
 * lists and their entries may be null.
 */
@Keep
data class TestDetails(

    @field:SerializedName("editorNotes")
    var editorNotes: List<EditorNote>? = null,

    @field:SerializedName("hasPersonalitySection")
    var hasPersonalitySection: Boolean = false,

    @field:SerializedName("reattemptPurchaseInfo")
    val reattemptPurchaseInfo: List<PurchaseInfo?>?,

    @field:SerializedName("purchaseInfo")
    val purchaseInfo: List<PurchaseInfo?>?

)
