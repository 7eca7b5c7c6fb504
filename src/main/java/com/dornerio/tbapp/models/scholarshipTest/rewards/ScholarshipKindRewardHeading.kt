/*
 * Wraps one kindWon string in a data class with value equality.
 */
package com.dornerio.tbapp.models.scholarshipTest.rewards

data class ScholarshipKindRewardHeading(
        val kindWon : String
)
