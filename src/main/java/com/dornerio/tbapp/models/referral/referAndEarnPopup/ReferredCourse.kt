/*
 * Pairs a non-null course id with whether that course is selected.
 */
package com.dornerio.tbapp.models.referral.referAndEarnPopup

data class ReferredCourse(
	val courseId: String,
	val isSelectCourse: Boolean
)
