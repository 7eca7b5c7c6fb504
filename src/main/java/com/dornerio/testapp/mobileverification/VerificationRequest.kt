package com.dornerio.testapp.mobileverification

import android.content.Context
import app.userprofile.api.ProfileApi
import com.dornerio.tbapp.network.NetworkModule
import com.dornerio.tbapp.userprofile.edit.models.ConfirmOtpSuccessData
import com.dornerio.tbapp.userprofile.edit.models.OtpSentData

/**
 * The backend calls of mobile verification for one screen ([source]): asking for an OTP and
 * confirming it.
 */
class VerificationRequest(val phoneNumber: String, @Suppress("UNUSED_PARAMETER") context: Context, private val source: String) {

    private val api: ProfileApi by lazy { NetworkModule.retrofit.create(ProfileApi::class.java) }

    suspend fun requestOtp(mobile: String, onCall: Boolean): OtpSentData =
        api.requestMobileOtp(mobile, onCall.toString(), "tb", source)

    suspend fun confirmOtp(otp: String, mobile: String): ConfirmOtpSuccessData =
        api.confirmMobileOtp(otp, "", mobile, source)
}
