/*
 * Pairs an integer cashback amount, which starts at zero, with a lateinit referral code that must
 * be set before reading.
 */
package com.dornerio.tbapp.models.referral

class InviteMoreFriends {
    var cashbackAmount = 0
    lateinit var referralCode: String
}
