/*
 * Heading split into colored and non-colored text, with an Int field firstToShow and constants
 * COLORED (0) and NON_COLORED (1).
 */
package com.dornerio.tbapp.models.tb_super.recentlyViewed

data class LessonTypeHeadingItem(
    var coloredHeading: String,
    var nonColoredHeading: String,
    var firstToShow: Int
){
    companion object{
        const val COLORED = 0
        const val NON_COLORED = 1
    }
}
