/*
 * Pairs an integer title with an optional string list that defaults to empty.
 */
package com.dornerio.tbapp.models.velviRa

import java.util.ArrayList

data class CourseWhatIsCoveredTitleItem(
    val title: Int,
    val learnSkill: List<String>? = ArrayList()
) {
}
