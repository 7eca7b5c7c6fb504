/*
 * Holds one leaderboard contest record. All 22 fields are non-null Strings, so times and the
 * current-promo flag arrive as text that callers must parse.
 */
package com.dornerio.tbapp.models.leaderboard

/**
 * Data-class equality compares every field, so two rows differing only in timerText are unequal.
 */
data class Row(
    val awardBanner: String,
    val appReferralBG: String,
    val contest: String,
    val contestDescription: String,
    val contestHn: String,
    val contestName: String,
    val contestTitle: String,
    val definitions: String,
    val definitionsHn: String,
    val endTime: String,
    val isCurrentPromo: String,
    val prevContestBanner: String,
    val prevContestBannerMweb: String,
    val startTime: String,
    val tAndC: String,
    val tAndCHn: String,
    val timerText: String,
    val timerType: String,
    val winnerCashback: String,
    val winnerImage: String,
    val winnerName: String,
    val winnerPrize: String
)
