/*
 * Mutable record of one recently viewed faculty member; goalId, facultyImageUrl and lessonsList
 * must be non-null, while every other field may be null.
 */
package com.dornerio.tbapp.models.tb_super.recentlyViewed

data class RecentlyViewedFacultyData(
    var facultyId: String?,
    var facultyName: String?,
    var designation: String?,
    var selections: String?,
    var lessonsList: List<Any>,
    var goalId: String,
    var facultyImageUrl: String,
    var lastActivityDate: String?
)
