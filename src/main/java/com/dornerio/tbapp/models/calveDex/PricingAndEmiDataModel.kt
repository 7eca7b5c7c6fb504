/*
 * Pairs a list of Emi, empty by default, with a required integer total cost.
 */
package com.dornerio.tbapp.models.calveDex

import androidx.annotation.Keep

import com.dornerio.tbapp.models.velviRa.Emi

@Keep
data class PricingAndEmiDataModel(
    val data : List<Emi> = ArrayList(),
    val totalCost :Int
)
