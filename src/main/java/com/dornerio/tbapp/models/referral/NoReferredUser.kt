/*
 * Carries three nullable image strings, a cashback amount held as text that starts empty, and a
 * lateinit referral code.
 */
package com.dornerio.tbapp.models.referral

class NoReferredUser {
    var referrerCashbackImage: String? = null
    var refereeCashbackImage: String? = null
    var cashbackAmount: String = ""
    var cashbackImage: String? = null
    lateinit var referralCode: String
}
