/*
 * Holds an Int icon, styled Spanned text and a referral flag that defaults to false.
 */
package com.dornerio.tbapp.models.postPaymentSelectScreen

import android.text.Spanned
import androidx.annotation.Keep

@Keep
class PostPaymentScreenDetails (var icon: Int, var description: Spanned, var isReferralScreen: Boolean = false)
