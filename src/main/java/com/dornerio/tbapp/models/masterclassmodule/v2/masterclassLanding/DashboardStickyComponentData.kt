/*
 * Plain data holder for lesson display and navigation fields, with equals, hashCode and copy
 * generated from all fifteen properties.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding

/**
 * isYouTubeVideo and videoLink have defaults, so callers may omit them; videoLink is the only
 * nullable property and the only val.
 */
data class DashboardStickyComponentData (
    var instructorImageUrl : String,
    var title : String,
    var isLiveNow : Boolean,
    var chapterTag : String,
    var lessonId : String,
    var masterClassSeriesId : String,
    var videoId : String,
    var groupTagId : String,
    var groupTag : String,
    var masterClassSeriesName : String,
    var isEnrolled : Boolean,
    var videoName : String,
    var lessonName : String,
    var isYouTubeVideo : Boolean = false,
    val videoLink: String? = null
)
