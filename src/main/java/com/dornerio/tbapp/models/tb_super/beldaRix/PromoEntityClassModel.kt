/*
 * Class reference inside a promo entry, carrying only its JSON "_id" as id.
 */
package com.dornerio.tbapp.models.tb_super.beldaRix

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PromoEntityClassModel(
    @SerializedName("_id")
    val id: String,
)
