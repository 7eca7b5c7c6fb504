/*
 * Pairs a list of LiveCoaching entries with a clicked course id, which defaults to empty.
 */
package com.dornerio.tbapp.models.testbookSelect.LiveCoaching

class LiveCoachingCardData(val liveCoaching: ArrayList<LiveCoaching>, val clickedCourseId: String = "") {
}
