/*
 * Describes one skill-course banner: its URL, test, clickable and pop-up flags, optional tId and
 * percentage text.
 */
package com.dornerio.tbapp.models.selvoLia.skillCourses

data class SkillCoursesBanner(
    val isTestBanner: Boolean,
    val bannerUrl: String,
    val tId: String? = null,
    val isClickable: Boolean,
    val shouldShowPopUp: Boolean,
    val reqPercentage: String?
)
