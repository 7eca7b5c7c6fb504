/*
 * Wraps the promoEntities JSON array as list; @Keep stops shrinking tools from stripping these
 * reflected models.
 */
package com.dornerio.tbapp.models.tb_super.beldaRix

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PromoEntitiesList(
    @SerializedName("promoEntities")
    val list: List<PromoEntities>
)
