/*
 * Describes a test-pass expiry notice and resolves its CTA and subtitle text, using a string
 * resource id when it is non-zero and the literal string otherwise.
 */
package com.dornerio.tbapp.models.mockTest

import android.content.Context
import com.dornerio.tbapp.models.passes.TBPass

/**
 *
 *  Data class for Notice
 * */
data class TestPassNoticeItem(
    val expired: Boolean,
    val daysLeftToExpire: Int,
    val showExpiryNotice: Boolean,
    val cta: String,
    val subTitle: String,
    val showErrorExclamation: Boolean = false,
    var bottomMargin: Int,
    val ctaInt: Int,
    val subtitleInt: Int,
    val recommendedPass: TBPass? = null,
    val passExpiredText: String = "Hurry! Limited time offer",
    val passAboutToExpireText: String = "Extra Discount only for Existing Pass Users",
    val remoteTimerTime: Long = 1800000
) {
    //Shows the correct CTA String.. Prevents resource not found exception
    fun getCtaString(context: Context): String = if (ctaInt == 0) cta else context.getString(ctaInt)

    /**
     * A non-zero subtitleInt is read as a format resource given daysLeftToExpire, so with
     * daysLeftToExpire 3 its placeholder receives 3; zero returns subTitle.
     */
    fun getSubtitleString(context: Context): String = if (subtitleInt == 0) subTitle else context.getString(subtitleInt, daysLeftToExpire)
}
