/*
 * Reply envelope holding a success flag, message, server time text and the promo entity list.
 */
package com.dornerio.tbapp.models.tb_super.beldaRix

import androidx.annotation.Keep

@Keep
data class JallaTixResponse(
    val success: Boolean,
    val message: String,
    val curTime: String,
    val data: PromoEntitiesList
)
