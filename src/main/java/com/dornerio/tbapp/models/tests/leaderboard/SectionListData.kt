/*
 * Holds the sections to show, along with the position to scroll to.
 */
package com.dornerio.tbapp.models.tests.leaderboard

import com.dornerio.tbapp.models.tests.solutions.questionsResponse.model.SectionData

data class SectionListData(
    val sections: MutableList<SectionData>?,
    val scrollToPosition: Int
)
