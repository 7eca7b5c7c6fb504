/*
 * Holds one rating level's label and whether that level is highlighted.
 */
package app.course.landing2

data class RatingState(val rateLevel: String, val isSelected: Boolean = false)
