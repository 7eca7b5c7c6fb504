/*
 * Groups a video's optional notes-download and rating items, a mutable saved flag and whether to
 * offer reporting.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.videoAndLesson

import com.dornerio.tbapp.models.courseVideo.rating.AddRatingItem
import com.dornerio.tbapp.models.courseVideo.rating.DownloadNotesItem

data class MasterclassVideoActionsModel(
    val downloadNotesItem: DownloadNotesItem?,
    val ratingModel: AddRatingItem?,
    var isSaved: Boolean = false,
    val showReportOption: Boolean
)
