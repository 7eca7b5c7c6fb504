/*
 * Wraps resource URLs grouped as a list of inner lists.
 */
package com.dornerio.tbapp.models.courseVideo.rating

import com.dornerio.tbapp.models.stateHandling.course.response.ResourceUrl

data class DownloadNotesItem(
    val resourceList: List<List<ResourceUrl>>
)
