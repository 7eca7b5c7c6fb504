package com.dornerio.tbapp.models.tb_super.ObreDexLanding.Courses

import com.dornerio.tbapp.models.courses.allcourses.Class
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats

/**
 * The courses section of a goal page: its heading, the courses, the tags that filter them, the
 * selected language and whether the section is shown. "View all" shows once the list fills the
 * section's five cards.
 */
data class SyriLinCoursesItem(
    val heading: String,
    val subHeading: String,
    var coursesList: List<Class>,
    var tagsList: List<TagStats>?,
    val icon: String,
    val selectedLanguage: String,
    val isVisible: Boolean = true
) {
    val showViewAll: Boolean
        get() = coursesList.size >= 5
}
