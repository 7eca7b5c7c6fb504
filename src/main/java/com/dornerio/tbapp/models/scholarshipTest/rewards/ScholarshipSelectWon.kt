/*
 * Wraps a nullable ScholarshipRewards in a type kept apart from ScholarshipPassWon, which has the
 * same shape.
 */
package com.dornerio.tbapp.models.scholarshipTest.rewards

data class ScholarshipSelectWon(
    val scholarshipRewards : ScholarshipRewards?
)
