/*
 * Wraps the server reply for an instalment request; Gson fills details from the "data" key, which
 * may be null.
 */
package com.dornerio.tbapp.models.payment.instalment

import com.google.gson.annotations.SerializedName

data class InstalmentResponse(val success: Boolean,
                              val curTime: String,
                              val message: String,
												@SerializedName("data")
                              val details: List<InstalmentDetails>? )
