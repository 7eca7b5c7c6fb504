/*
 * Holds one reassignable title string; @Keep preserves the class under code shrinking.
 */
package com.dornerio.tbapp.models.postPaymentSelectScreen

import androidx.annotation.Keep

@Keep
class PostPaymentReferralTermsAndConditions(
    var title: String)
