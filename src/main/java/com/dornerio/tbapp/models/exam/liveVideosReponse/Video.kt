/*
 * Immutable record of one video entry. It holds the video's name and id, its playback sources
 * (address, download, m3u8 and resource URLs), DRM and aspect-ratio details, and availability and
 * timestamp strings. It also links courses, exams, targets and tags, and carries display flags.
 * Only instructors is nullable, so every other field must be present.
 */
package com.dornerio.tbapp.models.exam.liveVideosReponse

import androidx.annotation.Keep

import com.dornerio.tbapp.models.ixbeVex.model.ResourceUrl
import com.dornerio.tbapp.models.ixbeVex.model.Tags

/**
 * Class and field names survive shrinking. resourceUrls is a list of lists, so its URLs come in
 * groups.
 */
@Keep
data class Video(
    val _id: String,
    val addressUrl: String,
    val aspectRatio: AspectRatio,
    val availableFrom: String,
    val availableTill: String,
    val courses: List<Course>,
    val createdOn: String,
    val customChat: Boolean,
    val description: String,
    val downloadUrl: String,
    val drmInfo: DrmInfo,
    val duration: Long,
    val embedDisqus: Boolean,
    val hostingMedium: String,
    val instructors: List<com.dornerio.tbapp.models.ixbeVex.model.Instructor>?,
    val isInClass: Boolean,
    val isOffline: Boolean,
    val languages: List<Any>,
    val learningType: LearningType,
    val m3u8: String,
    val name: String,
    val resourceUrls: List<List<ResourceUrl>>,
    val servesOn: String,
    val showInVideosPage: Boolean,
    val specificExams: List<SpecificExam>,
    val stage: String,
    val startTime: String,
    val statistics: Statistics,
    val tags: List<Tags>,
    val target: List<Target>,
    val type: String,
    val updatedOn: String,
    val url: String
)
