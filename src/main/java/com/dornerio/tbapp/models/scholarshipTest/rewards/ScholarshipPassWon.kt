/*
 * Wraps a nullable ScholarshipRewards response in its own distinct data type.
 */
package com.dornerio.tbapp.models.scholarshipTest.rewards

data class ScholarshipPassWon(
        val scholarshipRewards : ScholarshipRewards?
)
