/*
 * Groups a goal's id and title, its light and dark pitch images, a selected filter key and a
 * source string.
 */
package com.dornerio.tbapp.models.tb_super

data class AllCourseActivityBundle(
    val goalId: String,
    val goalTitle: String,
    val pitchLightImage: String,
    val pitchDarkImage: String,
    val selectedCoursesFilterKey: String,
    val from:String
)
