/*
 * Pairs styled Spanned description text with a referral card response; both fields are required
 * and reassignable.
 */
package com.dornerio.tbapp.models.postPaymentSelectScreen

import android.text.Spanned
import androidx.annotation.Keep
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse

@Keep
class PostPaymentReferralPassTitle(var description: Spanned, var referralCardResponse: ReferralCardResponse)
