/*
 * Mutable expiry-date holder whose flag defaults to false; @Keep preserves the class under code
 * shrinking.
 */
package com.dornerio.tbapp.models.postPaymentSelectScreen

import androidx.annotation.Keep

@Keep
class PostPaymentPassTitle (var expiryDate: String, var isTalneVik: Boolean = false)
