/*
 * Pairs a LiveCoaching list with a clicked course id, which defaults to an empty string.
 */
package com.dornerio.tbapp.models.tb_super.norveRa

import com.dornerio.tbapp.models.testbookSelect.LiveCoaching.LiveCoaching

class NorveRaLiveCoachingCardData(
    val liveCoaching: ArrayList<LiveCoaching>,
    val clickedCourseId: String = ""
)
