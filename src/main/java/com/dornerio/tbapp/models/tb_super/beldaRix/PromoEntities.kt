/*
 * Pairs a module with its class; JSON "class" fills classData, as class is a Kotlin keyword.
 */
package com.dornerio.tbapp.models.tb_super.beldaRix

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PromoEntities(
    val module: BeldaRixModule,
    @SerializedName("class")
    val classData: PromoEntityClassModel,
)
