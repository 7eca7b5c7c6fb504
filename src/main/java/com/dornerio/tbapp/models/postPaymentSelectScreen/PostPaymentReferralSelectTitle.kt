/*
 * Bundles a course response, styled Spanned text and a referral card response, all required and
 * reassignable at runtime.
 */
package com.dornerio.tbapp.models.postPaymentSelectScreen

import android.text.Spanned
import androidx.annotation.Keep
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse

@Keep
class PostPaymentReferralSelectTitle (var courseResponse: CourseResponse, var description: Spanned, var referralCardResponse: ReferralCardResponse)
