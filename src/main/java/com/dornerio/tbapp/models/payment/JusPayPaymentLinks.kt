/*
 * Gson reads only the mobile JSON key into this nullable link string.
 */
package com.dornerio.tbapp.models.payment

import com.google.gson.annotations.SerializedName

data class JusPayPaymentLinks(
    @field:SerializedName("mobile")
    val mobileLink: String?
)
