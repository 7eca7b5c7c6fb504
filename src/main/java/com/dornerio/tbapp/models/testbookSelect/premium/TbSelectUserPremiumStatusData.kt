/*
 * Holds the premium flag nested in the premium-status response, null if absent.
 */
package com.dornerio.tbapp.models.testbookSelect.premium

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TbSelectUserPremiumStatusData(

    @SerializedName("isPremium")
    val isPremium: Boolean?

)
