/*
 * Gson maps the JSON key "simpl" onto simplEligibility, which is nullable.
 */
package com.dornerio.tbapp.models.bnpl

import com.google.gson.annotations.SerializedName

data class BNPLEligibilityResponse(
    @SerializedName("simpl")
    val simplEligibility: SimplEligibility?
)
