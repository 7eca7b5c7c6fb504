/*
 * Holds an optional rewardType that defaults to an empty string when omitted.
 */
package com.dornerio.tbapp.models.scholarshipTest.rewards

data class ScholarshipRewardWonHeading(
    val rewardType : String? = ""
)
