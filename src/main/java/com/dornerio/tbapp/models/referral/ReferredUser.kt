/*
 * Pairs a course id with a percentage, and both are held as strings.
 */
package com.dornerio.tbapp.models.referral

data class ReferredUser(
    val courseId: String,
    val percentage: String
)
