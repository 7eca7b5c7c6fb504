/*
 * Response wrapper holding a list of Offer items, where curTime may be null.
 */
package com.dornerio.tbapp.models.offers

import java.util.ArrayList

data class ComboOfferResponse(
        val success: Boolean,
        val data: ArrayList<Offer>,
        val curTime: String?,
        val message: String,
)
